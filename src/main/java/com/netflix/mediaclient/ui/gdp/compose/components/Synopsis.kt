/*
 * Renders a left-aligned text block with an optional bold heading above smaller body text, plus
 * previews that show it on a colored background. The preview texts are lateinit top-level strings
 * that initStrings fills while the file's top-level properties are initialized. initStrings gets
 * them from decodeString, which XORs each character against a key table built and cached on first
 * use.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import text.Text
import typography.Typography

/**
 * Fills the available width with 12dp side padding. The caller's modifier comes first in the
 * chain, so a background it sets, as in the preview, also covers the padding.
 */
@Composable
fun Synopsis(
    title: String,
    body: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank title, whether empty or whitespace only, drops both the heading and its 8dp gap,
        // so the body starts at the top.
        if (title.isNotBlank()) {
            Text(
                text = title,
                style = Typography.BodyStandardHeavy
            )
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = body,
            style = Typography.BodySmall
        )
    }
}

@Preview(name = "Phone - Portrait")
@Preview(name = "Phone - Landscape",
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420")
/**
 * Shows the component in portrait and landscape on cyan, so the black component background marks
 * its bounds.
 */
@Composable
fun SynopsisPreview() {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Cyan),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Synopsis(titleText, bodyText, Modifier.background(Color.Black))
    }
}

/**
 * Evaluating this property runs initStrings during top-level initialization. Reading titleText or
 * bodyText before that assignment would throw UninitializedPropertyAccessException.
 */
private val initialized = initStrings(false)

private lateinit var bodyText: String
private lateinit var titleText: String

/**
 * Shared table for decodeString; it stays null until the first call fills it.
 */
@JvmField
var keyTable: CharArray? = null

// XORs each character with a lazily built key table.
fun decodeString(encoded: String): String {
    // Builds 32767 entries once and stores the array in keyTable before filling it. Each entry is
    // the previous key plus its XOR with the index plus 7, reduced mod 63, so every entry lies in
    // 0..62. Input must be at most 32767 characters long, or indexing runs past the table.
    val keys = keyTable ?: ((32767 - 1).let { maxKeyCharIndex ->
        var key = 3
        CharArray(maxKeyCharIndex + 1).also { table ->
            keyTable = table
            for (i in (0..maxKeyCharIndex)) {
                key = (key + (key xor i) + 7) % 63
                table[i] = key.toChar()
            }
        }
    })
    return CharArray(encoded.length).let {
        val encodedCharArray = encoded.toCharArray()
        for (decodedCharIndex in encoded.indices) {
            val keyChar = keys[decodedCharIndex].code
            val encodedChar = encodedCharArray[decodedCharIndex].code
            // The new array starts with zero chars, so each slot ends up as exactly key XOR input.
            // Applying decodeString again to the result restores the input.
            it[decodedCharIndex] = it[decodedCharIndex] + (keyChar xor encodedChar)
        }
        String(it)
    }
}

// Decodes the preview texts.
fun initStrings(initialized: Boolean) {
    // Passing true runs the assignments twice: once in the nested call and once below.
    if (initialized) initStrings(false)

    bodyText = decodeString("")

    titleText = decodeString("")
}
