package com.netflix.mediaclient

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred

import com.netflix.mediaclient.util.TextUtil

/**
 * Wrapper around android.util.Log whose output can be switched off with `disable()`.
 */
@SuppressLint("AndroidLogUsage")
@StabilityInferred(parameters = 0)
object Log {

    var xorKeyTable: CharArray? = null
    var enabled = true

    fun disable() { enabled = false }

    fun getStackTrace(throwable: Throwable?): String =
        if (throwable == null) "" else android.util.Log.getStackTraceString(throwable)

    fun errorWithThrowable(tag: String?, message: String?, throwable: Throwable): Int =
        if (enabled) android.util.Log.e(tag, message, throwable) else 0

    fun isEnabled(): Boolean = enabled

    /** Decodes an obfuscated string using a lazily generated XOR key table. */
    fun decryptString(encrypted: String?): String {
        val key = xorKeyTable ?: run {
            var seed = 3
            CharArray(0x7FFF).also { key ->
                xorKeyTable = key
                for (i in key.indices) {
                    seed = ((seed xor i) + seed + 0x25) % 0x3F
                    key[i] = seed.toChar()
                }
            }
        }
        val chars = CharArray(encrypted!!.length)
        val encryptedChars = encrypted.toCharArray()
        for (i in encryptedChars.indices) {
            chars[i] = (chars[i].code + key[i].code xor encryptedChars[i].code).toChar()
        }
        return String(chars)
    }

    fun debug(tag: String?, message: String): Int =
        if (enabled) android.util.Log.d(tag, message) else 0

    fun error(tag: String?, message: String): Int =
        if (enabled) android.util.Log.e(tag, message) else 0

    fun info(tag: String?, message: String): Int =
        if (enabled) android.util.Log.i(tag, message) else 0

    fun verbose(tag: String?, message: String): Int =
        if (enabled) android.util.Log.v(tag, message) else 0

    fun debugFormat(tag: String?, format: String, vararg args: Any?): Int =
        debug(tag, TextUtil.format(format, *args))

    fun verboseChunked(tag: String?, message: String?) {
        if (message == null) return
        if (message.length > 0xFA0) {
            val chunks = message.length / 0xFA0
            for (i in 0..chunks) {
                val tail = (i + 1) * 0xFA0
                val slice = if (tail >= message.length) message.substring(i * 0xFA0)
                else message.substring(i * 0xFA0, tail)
                verbose(tag, slice)
            }
        } else {
            verbose(tag, message)
        }
    }

    fun infoFormat(tag: String?, format: String, vararg args: Any?) {
        info(tag, TextUtil.format(format, *args))
    }

    fun verboseFormat(tag: String?, format: String, vararg args: Any?) {
        verbose(tag, TextUtil.format(format, *args))
    }

    fun warn(tag: String?, message: String): Int =
        if (enabled) android.util.Log.w(tag, message) else 0

    fun warnFormat(tag: String?, format: String, vararg args: Any?) {
        warn(tag, TextUtil.format(format, *args))
    }

    fun throwableNoOp(tag: String?, message: String?, throwable: Throwable) {
    }

    fun errorFormat(tag: String?, format: String, vararg args: Any?): Int =
        error(tag, TextUtil.format(format, *args))

    fun errorFormatWithThrowable(
        tag: String?,
        throwable: Throwable,
        format: String,
        vararg args: Any?,
    ) {
        errorWithThrowable(tag, TextUtil.format(format, *args), throwable)
    }
}
