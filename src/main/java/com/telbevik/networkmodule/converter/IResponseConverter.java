/*
 * Hook called with each object CustomCovertFactory has parsed.
 */
package com.telbevik.networkmodule.converter;

/**
 * 每个解析出来的响应先交给它处理（如统一的错误码检查）
 */
public interface IResponseConverter<T> {

    void convert(T response);
}
