package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag

/**
 * A [WebChromeClient] to enable console.log from js pages to show on logcat.
 */
class SocialWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        val text: String? = ("${message.message()}${decodeWebViewString("")}${message.lineNumber()}${decodeWebViewString("")}${message.sourceId()}")
        Log.debug(logTag, text ?: decodeWebViewString(""))
        return true
    }

    companion object : LogTag(decodeWebViewString("")) {
        /** The name ExternalLinkActivity calls decodeWebViewString by. */
        @JvmStatic
        fun PpX(encoded: String): String = decodeWebViewString(encoded)
    }
}

/** Key table for [decodeWebViewString], built on first use. */
var webViewDecodeTable: CharArray? = null

/** Decodes a string constant that is stored in scrambled form. */
fun decodeWebViewString(encoded: String): String {
    var key = 3
    var table = webViewDecodeTable
    if (table == null) {
        table = CharArray(32767)
        for (index in 0 until 32767) {
            key = (key + (key xor index) + 65) % 63
            table[index] = key.toChar()
        }
        webViewDecodeTable = table
    }
    val result = CharArray(encoded.length)
    val chars = encoded.toCharArray()
    for (index in encoded.indices) {
        result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
    }
    return String(result)
}
