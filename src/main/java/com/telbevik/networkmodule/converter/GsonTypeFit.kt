/*
 * Gson factory that wraps, for each type, the adapter Gson would otherwise use in an
 * MCTypeAdapter, so that adapter's read failures are caught.
 */
package com.telbevik.networkmodule.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Describe : 数据解析失败时，避免崩溃
 */
class GsonTypeFit : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        val originAdapter: TypeAdapter<T>? = gson?.getDelegateAdapter(this, type)
        return MCTypeAdapter(originAdapter)
    }
}
