/*
 * Returns a stored string preference encrypted with an RSA public key and encoded by Base64Utils,
 * or null when the preference is absent. getKey reads the value and hands it to decrypt, which
 * builds the key from modulus and exponent text, obtains the key factory and cipher by name,
 * encrypts, and encodes. Every name and number that decrypt uses comes from scramble, which
 * shifts, rotates and reverses characters while holding DecoderState.lock. flowState and
 * flowMirror are shared counters whose parity decides whether a NullPointerException is thrown.
 */
package com.netflix.nfgsdk.internal.security

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.strings.decoder.DecoderState
import com.netflix.mediaclient.util.Base64Utils
import com.netflix.mediaclient.util.PreferenceUtils

import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec

import javax.crypto.Cipher

/**
 * Provides a stored value encrypted with a bundled RSA public key.
 */
object KeyProvider {

    // Control-flow counters; their parity keeps the checks below from throwing.
    private var flowState = 1
    private var charOffset = 0
    private var flowMirror = 0

    /**
     * charOffset becomes 6 before any scramble call; flowState is 1, so next is 40, which is even,
     * and no exception is thrown.
     */
    init {
        initCharOffset()
        val next = flowState + 39
        flowMirror = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reads the stored value and returns it encrypted and encoded,
     * or null if nothing is stored.
     */
    @JvmStatic
    fun getKey(context: Context): String? {
        val next = flowState + 33
        flowMirror = next % 128
        // With a null default, a missing value returns null and skips encryption.
        var key = PreferenceUtils.getStringPref(context, "", null)
        if (key != null) {
            key = decrypt(key)
            // flowState stays odd. From 1, decrypt sets flowMirror to 50, and this sets flowState
            // to 165 % 128 = 37. An odd value plus 49 is even, so the check in decrypt does not
            // throw.
            val after = flowMirror + 115
            flowState = after % 128
        }
        return key
    }

    /**
     * Encrypts [key] with the bundled RSA public key and returns the encoded cipher text.
     */
    private fun decrypt(key: String): String {
        // The modulus and exponent are parsed from base-16 text that scramble produces. The
        // algorithm and transformation names below also come from scramble.
        val modulus = BigInteger(
            scramble("", 64 - KeyEvent.normalizeMetaState(0), View.resolveSize(0, 0) + 512, false,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 382).intern(),
            16
        )
        val exponent = BigInteger(
            scramble("", AudioTrack.getMinVolume().compareTo(0.0f) + 54,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6, true,
                3 - KeyEvent.getDeadChar(0, 0)).intern(),
            16
        )
        val publicKey = KeyFactory.getInstance(
            scramble("", ExpandableListView.getPackedPositionChild(0L) + 83, 3 - Color.alpha(0), true,
                3 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
        ).generatePublic(RSAPublicKeySpec(modulus, exponent))
        val cipher = Cipher.getInstance(
            scramble("", 84 - TextUtils.getCapsMode("", 0, 0),
                21 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), true,
                9 - TextUtils.indexOf("", '0', 0, 0)).intern()
        )
        // The UTF-8 bytes of the value are encrypted with the public key, and the cipher text is
        // passed to Base64Utils.encode.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = key.toByteArray(Charsets.UTF_8)
        val encoded = Base64Utils.encode(cipher.doFinal(ByteArrayInputStream(bytes).readBytes()))
        val next = flowState + 49
        flowMirror = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return encoded
    }

    /**
     * Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
     */
    private fun scramble(
        cause: String?,
        initial: Int,
        cut: Int,
        key: Boolean,
        reverse: Int
    ): String {
        val chars = cause?.toCharArray()
        // The lock serializes use of the shared DecoderState fields, which hold the loop index,
        // the current char and the shift.
        synchronized(DecoderState.lock) {
            var result = CharArray(cut)
            DecoderState.index = 0
            while (DecoderState.index < cut) {
                DecoderState.current = chars!![DecoderState.index]
                // Each of the first cut chars becomes the input char plus initial minus
                // charOffset.
                result[DecoderState.index] = DecoderState.current + initial
                result[DecoderState.index] = result[DecoderState.index] - charOffset
                DecoderState.index = DecoderState.index + 1
            }
            // This rotates left by reverse places: with cut 5 and reverse 2, abcde becomes cdeab.
            // A reverse larger than cut would give arraycopy a negative length.
            if (reverse > 0) {
                DecoderState.shift = reverse
                val copy = CharArray(cut)
                System.arraycopy(result, 0, copy, 0, cut)
                System.arraycopy(copy, 0, result, cut - DecoderState.shift, DecoderState.shift)
                System.arraycopy(copy, DecoderState.shift, result, 0, cut - DecoderState.shift)
            }
            // When key is true, the array is reversed afterwards, so cdeab becomes baedc.
            if (key) {
                val reversed = CharArray(cut)
                DecoderState.index = 0
                while (DecoderState.index < cut) {
                    reversed[DecoderState.index] = result[cut - DecoderState.index - 1]
                    DecoderState.index = DecoderState.index + 1
                }
                result = reversed
            }
            return String(result)
        }
    }

    private fun initCharOffset() {
        charOffset = 6
    }
}
