/*
 * Sends local files and text fields to a URL as one multipart form POST and returns the response
 * body as text, or null once every attempt has failed. uploadFile builds an OkHttp client that
 * logs full request and response bodies, adds the fields and then the existing files to the form,
 * and sends the same request up to three times. Each file part's content type comes from
 * getMimeType, which asks the content resolver for content URIs and otherwise maps the file
 * extension.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.seltelio.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.webkit.MimeTypeMap
import com.telbevik.logkit.MCLog
import com.telbevik.networkmodule.RetrofitUrlManager
import java.io.File
import java.io.IOException
import java.io.Reader
import kotlin.io.readText
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

object FileUtils {
    private const val IMAGE_MAX_SIZE = 1 * 1024 * 1024

    /**
     * Runs synchronously on the calling thread, including the network calls and the sleeps between
     * attempts. A null map adds no parts of that kind.
     */
    fun uploadFile(context: Context, uploadUrl: String, multipartFiles: Map<String, File>?, apiParameters: Map<String, String>? = null, jsonResultField: String = "ret"): String? {
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .addInterceptor(HttpLoggingInterceptor {
                    SeltelioLogUtils.e(it)
                }.apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
                .build()

        val partBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        apiParameters?.forEach {
            partBuilder.addFormDataPart(it.key, it.value)
        }
        multipartFiles?.forEach {
            val file = it.value
            // Missing files and directories are skipped without any error, so the form can hold
            // fewer parts than the caller passed.
            if (file.exists() && file.isFile) {
                // A bare absolute path parses to a Uri with no scheme, so getMimeType takes the
                // extension branch here.
                val imagePath = Uri.parse(file.absolutePath)
                val mimeType = MediaType.get(imagePath.getMimeType(context))
                // Size in MiB for the log only; 1572864 bytes logs as 1.5.
                val size = file.length() / 1024.0 / 1024
                MCLog.i("upload attachment " + mimeType + "  size  " + size + " \n" + file.absolutePath + "\n")
                val requestBody = RequestBody.create(mimeType, file)
                partBuilder.addFormDataPart(it.key, file.name, requestBody)
            }
        }

        // The body is built once and reused by every attempt in the loop below.
        val requestBody = partBuilder.build()
        val request = Request.Builder().url(uploadUrl).post(requestBody).build()

        var result: String? = null
        // Try up to three times, waiting 30 s after each failure
        repeat(3) {
            var reader: Reader? = null
            try {
                val response = client.newCall(request).execute()
                // Non-2xx responses are closed and turned into an IOException so they take the
                // same retry path as network errors.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP " + response.code())
                }
                reader = response.body()?.charStream()
                result = reader?.readText()
                reader?.close()
                MCLog.i(uploadUrl + " upload attachment with params " + apiParameters + "\nresult = " + result)
                // Because repeat is inline, this return leaves uploadFile itself and stops further
                // attempts; the finally block still runs first.
                return result
            } catch (e: Exception) {
                MCLog.i("upload attachment fail " + multipartFiles + "\n")
                MCLog.i("e:", e)
                SystemClock.sleep(30 * 1000L)
            } finally {
                reader?.close()
            }
        }

        return null
    }

    fun Uri.getMimeType(context: Context): String {
        return when (scheme) {
            // A resolver that returns null for the type yields an empty string rather than the
            // octet-stream default.
            ContentResolver.SCHEME_CONTENT -> context.contentResolver?.getType(this) ?: ""
            else -> {
                var type: String? = null
                var extension: String? = null
                // The extension is whatever follows the last dot in the whole URI string;
                // "/sdcard/a.JPG" gives "JPG", lowercased to "jpg" before lookup.
                val dotIndex = toString().lastIndexOf('.')
                // Requiring an index above zero means a string starting with its only dot, such as
                // ".nomedia", gets no extension.
                if (dotIndex > 0) {
                    extension = toString().substring(dotIndex + 1)
                }
                if (extension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
                }
                // Extensions the platform map does not know, and strings with no extension, fall
                // back to a generic binary type.
                type ?: "application/octet-stream"
            }
        }
    }
}
