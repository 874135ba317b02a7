/*
 * Zips one log file and uploads it together with form fields, then toasts the outcome. startUpload
 * runs its work through background, adds the optional feedback to bodyMap, builds logs.zip with
 * getLogZipFile and compressFile, sends it, and parses the reply into SeltelioConfigBean. ui
 * carries each toast back to the main thread.
 */
package com.seltelio.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import com.seltelio.bean.SeltelioConfigBean
import com.seltelio.utils.FileUtils
import com.google.gson.GsonBuilder
import com.telbevik.networkmodule.converter.GsonTypeFit

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.HashMap
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

data class SeltelioUpload(
    val appName: String? = null,
    val moduleName: String? = null,
    val uID: String? = null,
    val logContent: Any? = null,
) {

    companion object {
        /**
         * Called on the main thread, or with newThread set, the block is launched on the IO
         * dispatcher; from any other thread it runs inline and blocks the caller.
         */
        fun background(newThread: Boolean = false, block: () -> Unit) {
            if (Looper.getMainLooper()
                    .equals(Looper.myLooper()) || newThread
            ) {
                MainScope().launch(Dispatchers.IO) { block() }
            } else block()
        }

        /**
         * Runs the block immediately on the main thread, otherwise posts it to MainScope, whose
         * dispatcher is the main thread.
         */
        fun ui(block: () -> Unit) {
            if (Looper.getMainLooper()
                    .equals(Looper.myLooper())
            ) block() else MainScope().launch { block() }
        }

        @SuppressLint("WrongConstant")
        fun startUpload(
            context: Context, url: String,
            bodyMap: HashMap<String, String>, desc: String?,
            logPath: String?, logName: String?,
        ) {
            background {
                // This writes into the caller's own map, so the map keeps userFeedback after the
                // call.
                desc?.let { bodyMap["userFeedback"] = it }
                val multipartFiles = mutableMapOf<String, File>()
                val zipFile = getLogZipFile(logPath, logName)
                // With no zip, multipartFiles stays empty and the request carries only the form
                // fields.
                zipFile?.let { multipartFiles["file"] = it }
                val uploadResult = FileUtils.uploadFile(
                    context = context, uploadUrl = url,
                    multipartFiles = multipartFiles, apiParameters = bodyMap,
                    jsonResultField = "code"
                )

                // An empty or null reply shows no toast at all.
                if (!TextUtils.isEmpty(uploadResult)) {
                    val seltelioConfig = GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeFit())
                        .create()
                        .fromJson(uploadResult, SeltelioConfigBean::class.java)
                    if (seltelioConfig != null && seltelioConfig.code == SeltelioFlag.SELTELIO_UPLOAD_SUCCESS) {
                        ui { Toast.makeText(context, "日志文件上传成功！", Toast.LENGTH_SHORT).show() }
                    } else ui {
                        Toast.makeText(
                            context, "失败！${seltelioConfig?.msg}", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        /**
         * 将指定的日志文件压缩成同目录下的 logs.zip
         * @return 压缩后的文件；日志文件不存在或为空时返回 null
         */
        private fun getLogZipFile(logPath: String?, logName: String?): File? {
            val srcFiles: ArrayList<File?> = ArrayList()
            // A null logPath makes File use logName alone, resolved against the working directory.
            val logFile = File(logPath, logName)
            if (logFile.exists() && logFile.isFile) {
                if (logFile.length() > 0)
                    srcFiles.add(logFile)
            }

            // A missing, non-regular or zero-length log yields null, and no zip is written.
            if (srcFiles.isEmpty()) return null

            // Each call overwrites any earlier logs.zip in the same directory.
            val outFile = File(logPath, "logs.zip")
            val zos = ZipOutputStream(BufferedOutputStream(FileOutputStream(outFile)))
            try {
                zos.setLevel(Deflater.BEST_COMPRESSION)
                for (i in srcFiles.indices) {
                    compressFile(srcFiles[i], zos)
                }
            } finally {
                // Closing writes the zip's central directory, so the file is complete only after
                // this.
                zos.close()
            }
            return outFile
        }

        private fun compressFile(inputFile: File?, zipOS: ZipOutputStream) {
            val bis = BufferedInputStream(FileInputStream(inputFile), 512)
            var byteRead = 0
            val buffer = ByteArray(512)
            try {
                zipOS.putNextEntry(ZipEntry(inputFile!!.name))
                // Copies in 512-byte chunks: a 1300-byte log is written as 512, 512, then 276
                // bytes.
                while (bis.read(buffer).also { byteRead = it } != -1) {
                    zipOS.write(buffer, 0, byteRead)
                }
            } finally {
                bis.close()
            }
            // The entry is closed only after the copy loop returns without an exception.
            zipOS.closeEntry()
        }
    }

}
