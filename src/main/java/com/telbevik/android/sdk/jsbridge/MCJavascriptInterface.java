package com.telbevik.android.sdk.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注给 JS 调用的方法，name 为 JS 侧的方法名；方法只有一个 MCParameter 参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MCJavascriptInterface {
    String name();
}
