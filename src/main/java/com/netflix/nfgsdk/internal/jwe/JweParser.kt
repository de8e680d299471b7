/*
 * Decrypts a compact JWE string with AES-GCM and turns its JSON payload into GameData. Segment 0,
 * the raw header text, is the authenticated data; segments 2, 3 and 4 are base64-decoded as IV,
 * ciphertext and tag, and segment 1 is not read.
 */
package com.netflix.nfgsdk.internal.jwe

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/**
 * The tag is appended to the ciphertext because the JCE GCM cipher takes both in doFinal, which
 * throws if authentication fails.
 */
private val parseJwe =
    { encryptedJWT: String, secret: Key ->
        val parts = encryptedJWT.split(".")
        if (parts.size < 5) {
            throw IllegalArgumentException("JWE encrypted key is malformed")
        }
        val decodeSegment =
            { string: ByteString? ->
                string?.toByteArray() ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")
            }
        val header = parts[0].toByteArray(Charsets.UTF_8)

        val iv = decodeSegment(parts[2].decodeBase64())
        val encoded = parts[3]
        val encodedBytes = decodeSegment(encoded.decodeBase64())
        val tagBytes = decodeSegment(parts[4].decodeBase64())

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val specs = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secret, specs)
        cipher.updateAAD(header)
        val decipheredContent = cipher.doFinal(encodedBytes + tagBytes)

        val json = JSONObject(decipheredContent.decodeToString())
        GameData.fromJson(json)
    }

/**
 * Callers invoke the result as (token, key) to get GameData.
 */
fun jweParser() = parseJwe
