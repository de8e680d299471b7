/*
 * Decrypts a compact JWE string with AES-GCM under a caller-supplied key and parses the plaintext
 * JSON into GameData, exposed as the jweDecryptor function value.
 */
package com.netflix.nfgsdk.internal.gamedata

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import org.json.JSONObject

private fun ByteString?.decodePart() =
    this?.toByteArray() ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.")

// Parse the shared encrypted key into appId and kmgm key
private fun decryptJwe(sharedEncryptedKey: String, key: Key): GameData {
    val parts = sharedEncryptedKey.split(".")
    // Needs all five dot-separated sections; extra sections are ignored and the second one is
    // never read.
    if (parts.size < 5) {
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }

    // The first section's raw text, not its decoded bytes, is the additional authenticated data,
    // so altering it fails the tag check.
    val aad = parts[0].toByteArray()
    val initVector = parts[2].decodeBase64().decodePart()
    val encryptedKey = parts[3].decodeBase64().decodePart()
    val authTag = parts[4].decodeBase64().decodePart()

    val decryptor = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(
            /* opmode = */ Cipher.DECRYPT_MODE,
            /* key = */ key,
            /* params = */ GCMParameterSpec(128, initVector),
        )
        updateAAD(aad)
    }

    // Java's GCM cipher expects the tag appended to the ciphertext; a wrong key or altered data
    // makes doFinal throw.
    val decrypted = decryptor.doFinal(encryptedKey + authTag).decodeToString()
    val decryptedJson = JSONObject(decrypted)

    return GameData.fromJson(decryptedJson)
}

val jweDecryptor: (String, Key) -> GameData = ::decryptJwe
