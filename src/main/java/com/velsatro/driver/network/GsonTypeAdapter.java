package com.velsatro.driver.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTypeAdapter implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> typeToken) {
        // 拿到该类型原本的解析器
        final TypeAdapter<T> adapter = gson.getDelegateAdapter(this, typeToken);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    return adapter.read(in);
                } catch (Throwable e) {// 可以捕获到不符合我们属性解析的错误数据
                    // 清空流，不然会后续数据解析有影响
                    consumeAll(in);
                    return null;
                }
            }

            /**
             * 清空流
             */
            private void consumeAll(JsonReader r) throws IOException {
                if (r.hasNext()) {
                    JsonToken peek = r.peek();
                    if (peek == JsonToken.STRING) {
                        r.nextString();

                    } else if (peek == JsonToken.BEGIN_ARRAY || peek == JsonToken.BEGIN_OBJECT) {
                        r.skipValue();

                    } else if (peek == JsonToken.END_ARRAY) {
                        r.endArray();

                    } else if (peek == JsonToken.END_OBJECT) {
                        r.endObject();

                    } else if (peek == JsonToken.NUMBER) {
                        r.nextString();

                    } else if (peek == JsonToken.BOOLEAN) {
                        r.nextBoolean();

                    } else if (peek == JsonToken.NAME) {
                        r.nextName();

                    } else if (peek == JsonToken.NULL) {
                        r.nextNull();
                    }
                }
            }

        };
    }
}
