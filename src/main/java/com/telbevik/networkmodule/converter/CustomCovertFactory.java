/*
 * Retrofit converter factory that parses every response body with Gson into the requested type. It
 * hands each parsed object to an optional IResponseConverter before returning it. Anything the
 * hook throws propagates to the Retrofit call, and a null Gson is replaced by a default instance.
 */
package com.telbevik.networkmodule.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 解析响应，解析结果交给 IResponseConverter 过一遍
 */
public class CustomCovertFactory extends Converter.Factory {

    private final Gson gson;
    private final IResponseConverter<Object> converter;

    @SuppressWarnings("unchecked")
    private CustomCovertFactory(Gson gson, IResponseConverter<?> converter) {
        this.gson = gson;
        this.converter = (IResponseConverter<Object>) converter;
    }

    public static CustomCovertFactory create(Gson gson, IResponseConverter<?> converter) {
        return new CustomCovertFactory(gson == null ? new Gson() : gson, converter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once per type, when Retrofit asks for a converter, and reused
        // for every body of that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                Object result = adapter.read(gson.newJsonReader(body.charStream()));
                if (converter != null) {
                    converter.convert(result);
                }
                return result;
            } finally {
                // Closed in finally so the body is released even when parsing or the hook throws.
                body.close();
            }
        };
    }
}
