/*
 * Routes log calls to android.util.Log at the matching level, unless the shared enabled flag has
 * been cleared, in which case the level methods return 0 without writing. The many named entry
 * points lead into a small core. Formatting variants pass through formatted, which applies
 * String.format with Locale.US only when arguments are present. The level methods debug, info,
 * verbose, warn and error check the flag and make the platform call, and throwable-carrying
 * variants reorder their arguments into e, w or d. Separately, decryptString builds a character
 * key table once and keeps it in xorKeyTable for later calls.
 */
package com.netflix.mediaclient

import android.annotation.SuppressLint

import java.util.Locale

import androidx.compose.runtime.internal.StabilityInferred


/**
 * Wrapper around android.util.Log whose output can be switched off with `disable()`.
 */
@SuppressLint("AndroidLogUsage")
@StabilityInferred(parameters = 0)
object Log {

    /**
     * Null until the first decryptString call fills it; later calls reuse this same array instead
     * of regenerating it.
     */
    var xorKeyTable: CharArray? = null
    /**
     * Read by the level methods before each write. Only disable() changes it here, and it only
     * sets it false; since the field is public and exposed to Java as a plain static field, direct
     * assignment is the only way back.
     */
    @JvmField
    var enabled = true

    /**
     * One-way switch: afterwards level methods return 0 and skip the platform call, though
     * wrappers that format before delegating still build their message first.
     */
    @JvmStatic
    fun disable() { enabled = false }

    /**
     * Null gives an empty string without calling the platform; otherwise the platform's rendering
     * of the trace is returned.
     */
    @JvmStatic
    fun getStackTrace(throwable: Throwable?): String =
        if (throwable == null) "" else android.util.Log.getStackTraceString(throwable)

    /**
     * Takes a non-null throwable, unlike e(tag, message, throwable); returns the platform's byte
     * count, or 0 when disabled.
     */
    @JvmStatic
    fun errorWithThrowable(tag: String?, message: String?, throwable: Throwable): Int =
        if (enabled) android.util.Log.e(tag, message, throwable) else 0

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /** Decodes an obfuscated string using a lazily generated XOR key table. */
    @JvmStatic
    fun decryptString(encrypted: String?): String {
        // Builds the table on first use and stores it in xorKeyTable before the loop fills it, so
        // the field refers to the very array being written.
        val key = xorKeyTable ?: run {
            var seed = 3
            // The table has 0x7FFF entries, so inputs must be at most that long; a longer string
            // indexes past the table and throws ArrayIndexOutOfBoundsException.
            CharArray(0x7FFF).also { key ->
                xorKeyTable = key
                for (i in key.indices) {
                    // Each entry depends on the previous seed and its index, so the table is the
                    // same fixed sequence on every run; the modulus keeps every value in 0..62.
                    seed = ((seed xor i) + seed + 0x25) % 0x3F
                    key[i] = seed.toChar()
                }
            }
        }
        // A null input throws NullPointerException here; the output always has the same length as
        // the input.
        val chars = CharArray(encrypted!!.length)
        val encryptedChars = encrypted.toCharArray()
        for (i in encryptedChars.indices) {
            // chars[i] is still zero at this point, so the addition contributes nothing and each
            // output char is key[i] xor the input char; infix xor binds looser than +, so the sum
            // is taken first.
            chars[i] = (chars[i].code + key[i].code xor encryptedChars[i].code).toChar()
        }
        return String(chars)
    }

    /** The arguments, when given, fill the message as a format. */
    @JvmStatic
    fun debug(tag: String?, message: String, vararg args: Any?): Int =
        if (enabled) android.util.Log.d(tag, formatted(message, args)) else 0

    /**
     * No formatting is applied, so a literal '%' in the message is written as is.
     */
    @JvmStatic
    fun error(tag: String?, message: String): Int =
        if (enabled) android.util.Log.e(tag, message) else 0

    /**
     * Parameter order (tag, throwable, message) differs from e; this only reorders before
     * delegating.
     */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    @JvmStatic
    fun info(tag: String?, message: String): Int =
        if (enabled) android.util.Log.i(tag, message) else 0

    @JvmStatic
    fun verbose(tag: String?, message: String): Int =
        if (enabled) android.util.Log.v(tag, message) else 0

    /**
     * Formats here, before debug checks the flag, so the formatting cost and any
     * IllegalFormatException occur even when logging is off; debug then receives no arguments and
     * writes the text unchanged.
     */
    @JvmStatic
    fun debugFormat(tag: String?, format: String, vararg args: Any?): Int =
        debug(tag, formatted(format, args))

    /**
     * Splits long messages into 4000-character (0xFA0) slices, each written as its own verbose
     * entry; a null message writes nothing.
     */
    @JvmStatic
    fun verboseChunked(tag: String?, message: String?) {
        if (message == null) return
        // A message of exactly 4000 characters takes the unsplit branch.
        if (message.length > 0xFA0) {
            val chunks = message.length / 0xFA0
            // Example: length 9000 gives chunks 2, so i runs 0..2 and writes [0,4000), [4000,8000)
            // and the tail from 8000 to 9000.
            for (i in 0..chunks) {
                val tail = (i + 1) * 0xFA0
                // When the slice end reaches or passes the length, substring(start) takes the
                // remainder instead of overrunning the string.
                val slice = if (tail >= message.length) message.substring(i * 0xFA0)
                else message.substring(i * 0xFA0, tail)
                verbose(tag, slice)
            }
        } else {
            verbose(tag, message)
        }
    }

    @JvmStatic
    fun infoFormat(tag: String?, format: String, vararg args: Any?) {
        // The result of info is dropped, since this variant returns Unit; formatting happens
        // before the flag check.
        info(tag, formatted(format, args))
    }

    @JvmStatic
    fun verboseFormat(tag: String?, format: String, vararg args: Any?) {
        verbose(tag, formatted(format, args))
    }

    @JvmStatic
    fun warn(tag: String?, message: String): Int =
        if (enabled) android.util.Log.w(tag, message) else 0

    @JvmStatic
    fun warnFormat(tag: String?, format: String, vararg args: Any?) {
        warn(tag, formatted(format, args))
    }

    @JvmStatic
    fun throwableNoOp(tag: String?, message: String?, throwable: Throwable) {
    }

    @JvmStatic
    fun errorFormat(tag: String?, format: String, vararg args: Any?): Int =
        error(tag, formatted(format, args))

    @JvmStatic
    fun errorFormatWithThrowable(
        tag: String?,
        throwable: Throwable,
        format: String,
        vararg args: Any?,
    ) {
        // The formatted text goes to errorWithThrowable, so the throwable here must be non-null.
        errorWithThrowable(tag, formatted(format, args), throwable)
    }

    // Other names that callers use for the calls above; the short ones follow android.util.Log.

    @JvmStatic
    fun d(tag: String?, message: String?): Int = debug(tag, message.orEmpty())

    /**
     * A call with exactly one Throwable as third argument resolves to this overload rather than
     * the vararg d, so the throwable is logged with its trace instead of being used as a format
     * argument.
     */
    @JvmStatic
    fun d(tag: String?, message: String?, throwable: Throwable?): Int =
        if (enabled) android.util.Log.d(tag, message, throwable) else 0

    /** Debug-level message; the arguments fill the message as a format. */
    @JvmStatic
    fun d(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    /**
     * A null message becomes empty, then info's flag check applies.
     */
    @JvmStatic
    fun i(tag: String?, message: String?): Int = info(tag, message.orEmpty())

    /** Info-level message; the arguments fill the message as a format. */
    @JvmStatic
    fun i(tag: String?, message: String?, vararg args: Any?): Int = info(tag, formatted(message, args))

    @JvmStatic
    fun i(tag: String?, message: String?, throwable: Throwable?): Int =
        if (enabled) android.util.Log.i(tag, message, throwable) else 0

    @JvmStatic
    fun v(tag: String?, message: String?): Int = verbose(tag, message.orEmpty())

    @JvmStatic
    fun w(tag: String?, message: String?): Int = warn(tag, message.orEmpty())

    @JvmStatic
    fun w(tag: String?, message: String?, throwable: Throwable?): Int =
        if (enabled) android.util.Log.w(tag, message, throwable) else 0

    @JvmStatic
    fun e(tag: String?, message: String?): Int = error(tag, message.orEmpty())

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?): Int =
        if (enabled) android.util.Log.e(tag, message, throwable) else 0

    /**
     * Reorders into the (tag, message, throwable) form.
     */
    @JvmStatic
    fun e(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    /** Debug-level message; the arguments, when given, fill the message as a format. */
    @JvmStatic
    fun log(tag: String?, message: String?, vararg args: Any?): Int = debug(tag, formatted(message, args))

    /**
     * logf, debugf, logMessage, logFormatted, logDebug and print all delegate to log with
     * unchanged arguments.
     */
    @JvmStatic
    fun logf(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    @JvmStatic
    fun debugf(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    @JvmStatic
    fun logMessage(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    @JvmStatic
    fun logFormatted(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    @JvmStatic
    fun logDebug(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    @JvmStatic
    fun print(tag: String?, message: String?, vararg args: Any?): Int = log(tag, message, *args)

    /**
     * Like the variants below, this formats before the level method checks the flag.
     */
    @JvmStatic
    fun vFormat(tag: String?, message: String?, vararg args: Any?): Int = verbose(tag, formatted(message, args))

    @JvmStatic
    fun logInfo(tag: String?, message: String?, vararg args: Any?): Int = info(tag, formatted(message, args))

    @JvmStatic
    fun warnf(tag: String?, message: String?, vararg args: Any?): Int = warn(tag, formatted(message, args))

    @JvmStatic
    fun critical(tag: String?, message: String?, vararg args: Any?): Int = error(tag, formatted(message, args))

    @JvmStatic
    fun internalErrorWithShortcut(tag: String?, message: String?): Int = error(tag, message.orEmpty())

    @JvmStatic
    fun logError(tag: String?, message: String?): Int = error(tag, message.orEmpty())

    @JvmStatic
    fun logError(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    @JvmStatic
    fun logFailure(tag: String?, message: String?, throwable: Throwable?): Int = e(tag, message, throwable)

    /** Error-level message with its cause: (tag, cause, message). */
    @JvmStatic
    fun logException(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    @JvmStatic
    fun exception(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    /**
     * Formats the message with args, then logs at error level with the throwable; with no args the
     * message is written unchanged.
     */
    @JvmStatic
    fun errorf(tag: String?, throwable: Throwable?, message: String?, vararg args: Any?): Int =
        e(tag, formatted(message, args), throwable)

    @JvmStatic
    fun errorWithCause(tag: String?, throwable: Throwable?, message: String?): Int = e(tag, message, throwable)

    @JvmStatic
    fun warnWithCause(tag: String?, throwable: Throwable?, message: String?): Int = w(tag, message, throwable)

    /**
     * getStackTraceString, stackTraceString and stackTrace all return getStackTrace's result.
     */
    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String = getStackTrace(throwable)

    @JvmStatic
    fun stackTraceString(throwable: Throwable?): String = getStackTrace(throwable)

    @JvmStatic
    fun stackTrace(throwable: Throwable?): String = getStackTrace(throwable)

    /**
     * Both report the single enabled flag; there is no per-level setting.
     */
    @JvmStatic
    fun isLoggable(): Boolean = enabled

    @JvmStatic
    fun isDebugEnabled(): Boolean = enabled

    @JvmStatic
    fun disableLogs() = disable()

    /**
     * Locale.US fixes number formatting, so %.1f with 2.5 gives 2.5 on any device. With no
     * arguments the message is returned untouched and a stray % cannot throw, while a message that
     * does not match its arguments throws IllegalFormatException.
     */
    private fun formatted(message: String?, args: Array<out Any?>): String =
        if (message == null) "" else if (args.isEmpty()) message else String.format(Locale.US, message, *args)
}
