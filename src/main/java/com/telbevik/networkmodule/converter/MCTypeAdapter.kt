/*
 * Wraps another Gson TypeAdapter and passes writes straight through. When the delegate's read
 * throws, the adapter catches the exception, tries to skip what the reader was on, and returns
 * null.
 */
package com.telbevik.networkmodule.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MCTypeAdapter<T>(var adapter: TypeAdapter<T>?) : TypeAdapter<T>() {

    override fun write(out: JsonWriter?, value: T) {
        adapter?.write(out, value)
    }

    override fun read(input: JsonReader?): T? {
        try {
            // When there is no delegate, this returns null without reading anything.
            return adapter?.read(input)
        } catch (e: Throwable) {
            parseSling(input)
        }
        return null
    }

    /**
     * Consumes one value at the reader's current position: it skips a nested array or object
     * whole, reads a property name together with its value by recursing once, and reads scalars.
     * It consumes nothing when hasNext is false.
     */
    fun parseSling(input: JsonReader?) {
        if (input!!.hasNext()) {
            when (input.peek()) {
                JsonToken.BEGIN_ARRAY, JsonToken.BEGIN_OBJECT -> {
                    input.skipValue()
                }
                JsonToken.END_ARRAY -> {
                    input.endArray()
                }
                JsonToken.END_OBJECT -> {
                    input.endObject()
                }
                JsonToken.NAME -> {
                    input.nextName()
                    parseSling(input)
                }
                JsonToken.STRING -> {
                    input.nextString()
                }
                JsonToken.NUMBER -> {
                    // nextString takes any numeric form, so the number is consumed without
                    // conversion.
                    input.nextString()
                }
                JsonToken.BOOLEAN -> {
                    input.nextBoolean()
                }
                JsonToken.NULL -> {
                    input.nextNull()
                }
                else -> {
                }
            }
        }
    }
}
