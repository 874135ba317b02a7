/*
 * Writes debug log lines to Android's Log or, through FileLog, to a file, and prefixes each with
 * the caller's method, source file and line. Each log or file call first passes a fresh stack
 * trace to getMethodNames, which stores the caller's location in shared companion fields.
 * createLog then reads those fields to build the line. Both steps run inside the same call
 * synchronized on the companion, so one caller's location is not mixed into another's line. init
 * sets whether logcat output happens and an optional tag.
 */
package com.telbevik.logkit

import android.util.Log
import com.telbevik.logkit.type.FileLog
import java.io.File

/**
 * 日志工具类
 */

class MCLog {

    companion object {

        const val TAG = "MCLog"

        //配置的tag
        var configTag: String? = null

        /**
         * Log level; logged with Log.v.
         */
        const val V = 1
        /**
         * Log level; logged with Log.d.
         */
        const val D = 2
        /**
         * Log level; logged with Log.i.
         */
        const val I = 3
        /**
         * Log level; logged with Log.w.
         */
        const val W = 4

        /**
         * Log level; logged with Log.e.
         */
        const val E = 5
        /**
         * Log level; logged with Log.wtf.
         */
        const val A = 6

        /**
         * Caller location written by getMethodNames and read by createLog; the fields are shared
         * by all callers, so they belong to a single call only while it holds the lock.
         */
        var lineNumber = 0
        /**
         * When false, log returns before doing any work; file does not check this flag.
         */
        var isDebugable = true
        var className: String = ""
        var methodName: String = ""

        /**
         * 是否打印日志
         */
        fun init(isDebug: Boolean) {
            // A tag set earlier by the two-argument init stays in place.
            isDebugable = isDebug
        }

        /**
         * 是否打印日志
         * tag 自定义的tag
         */
        fun init(isDebug: Boolean, tag: String) {
            isDebugable = isDebug
            configTag = tag
        }

        /**
         * Example: methodName onCreate, className MainActivity.kt, lineNumber 42 and log hi give
         * ===onCreate (MainActivity.kt:42) ===hi.
         */
        fun createLog(log: String): String {
            val buffer = StringBuilder()
            buffer.append("===").append(methodName)
                    .append(" (").append(className).append(":").append(lineNumber)
                    .append(") ===").append(log)

            return buffer.toString()
        }

        fun getMethodNames(sElements: Array<StackTraceElement>) {
            // Skips frames whose class name starts with MCLog's class name, which also covers its
            // companion, so the first remaining frame is the code that called e, d, file and so
            // on; if no such frame exists the top frame is used.
            val element = sElements.firstOrNull { !it.className.startsWith(MCLog::class.java.name) } ?: sElements[0]
            // Stores the source file name, not the class name, and that is what the formatted line
            // shows.
            className = element.fileName
            methodName = element.methodName
            lineNumber = element.lineNumber
        }

        /**
         * 记录日志
         */
        @Synchronized
        private fun log(type: Int, msg: String) {
            if (!isDebugable) {
                return
            }
            // The new Throwable's stack includes this method and the public wrapper above it;
            // getMethodNames filters those frames out.
            getMethodNames(Throwable().stackTrace)
            val log = createLog(msg)
            // Falls back to TAG when no tag was given to init.
            val tag = configTag ?: TAG
            // A type other than the six level constants matches no branch, so nothing is logged.
            when (type) {
                V -> Log.v(tag, log)
                D -> Log.d(tag, log)
                I -> Log.i(tag, log)
                W -> Log.w(tag, log)
                E -> Log.e(tag, log)
                A -> Log.wtf(tag, log)
            }
        }

        /**
         * 记录日志
         */
        @Synchronized
        private fun log(type: Int, msg: String, throwable: Throwable) {
            if (!isDebugable) {
                return
            }
            getMethodNames(Throwable().stackTrace)
            val log = createLog(msg)
            val tag = configTag ?: TAG
            when (type) {
                // The throwable goes to Log, which prints its stack trace after the message.
                V -> Log.v(tag, log, throwable)
                D -> Log.d(tag, log, throwable)
                I -> Log.i(tag, log, throwable)
                W -> Log.w(tag, log, throwable)
                E -> Log.e(tag, log, throwable)
                A -> Log.wtf(tag, log, throwable)
            }
        }

        fun e(msg: String) {
            log(E, msg)
        }

        fun e(msg: String, throwable: Throwable) {
            log(E, msg, throwable)
        }

        fun i(msg: String) {
            log(I, msg)
        }

        fun i(msg: String, throwable: Throwable) {
            log(I, msg, throwable)
        }

        fun d(msg: String) {
            log(D, msg)
        }

        fun d(msg: String, throwable: Throwable) {
            log(D, msg, throwable)
        }

        fun w(msg: String) {
            log(W, msg)
        }

        fun w(msg: String, throwable: Throwable) {
            log(W, msg, throwable)
        }

        fun a(msg: String) {
            log(A, msg)
        }

        fun a(msg: String, throwable: Throwable) {
            log(A, msg, throwable)
        }

        fun v(msg: String) {
            log(V, msg)
        }

        fun v(msg: String, throwable: Throwable) {
            log(V, msg, throwable)
        }

        fun file(targetDirectory: File, msg: String) {
            file(targetDirectory, "", msg)
        }

        /**
         * fileName 文件名
         */
        @Synchronized
        fun file(targetDirectory: File, fileName: String, msg: String) {
            // Captures the caller's location the same way as log, but writes whether or not
            // isDebugable is set.
            getMethodNames(Throwable().stackTrace)
            FileLog.printFile(targetDirectory, fileName, createLog(msg))
        }
    }
}
