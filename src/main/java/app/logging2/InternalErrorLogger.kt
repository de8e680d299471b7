package app.logging2

import app.lifecycle.StatusMessageError
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import app.strings2.AbstractNamedKey
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/**
 * Global error logger that logs internal errors and reports them.
 */
object InternalErrorLogger : AbstractNamedKey(decrypt("")), CriticalErrorLogger {
    internal val errorReporter =
        ErrorReporter(DefaultClLogger())

    /**
     * Log the message and report it as an internal server error.
     */
    fun logError(msg: String) {
        val logMessage = "${decrypt("")}$msg "
        Log.error(logTag, logMessage)
        errorReporter.report(
            ErrorType.internalServer,
            com.netflix.android.volley.toolbox.a_2.concat(decrypt(""), msg),
            StatusMessageError(StatusCode.INTERNAL_ERROR),
            false
        )
    }
}

/**
 * Decrypt an encrypted string.
 *
 * @param encryptedStr The encrypted input string.
 * @return The original pre-encrypted string.
 */
fun decrypt(encryptedStr: String): String {
    decodeKeyTable = decodeKeyTable ?: loadPattern()

    val decoded = CharArray(encryptedStr.length)
    val encryptedChars = encryptedStr.toCharArray()
    for (index in encryptedStr.indices) {
        decoded[index] = (encryptedChars[index].code xor decodeKeyTable!![index].code).toChar()
    }
    return String(decoded)
}

private fun loadPattern(): CharArray {
    var rnd = 3
    val array = CharArray(32767) {
        rnd = (rnd + (rnd xor it) + 109) % 63
        rnd.toChar()
    }
    return array
}

var decodeKeyTable: CharArray? = null
