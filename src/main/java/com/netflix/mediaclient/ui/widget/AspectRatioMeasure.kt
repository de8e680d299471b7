package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

/**
 * Calculates measured dimension for Views with specified aspect ratio when one of the
 * dimensions is zero or wrap-content, so that it follows the other dimension and the
 * target aspect ratio.
 */
object AspectRatioMeasure {
    class Spec {
        var width: Int = 0
        var height: Int = 0
    }

    /** Key table for [decode], built on first use. */
    @JvmField
    var decodeTable: CharArray? = null

    fun updateMeasureSpec(
            spec: Spec,
            aspectRatio: Float?,
            layoutParams: ViewGroup.LayoutParams?,
            paddingHorizontal: Int,
            paddingVertical: Int
    ) {
        if (aspectRatio == null || aspectRatio <= 0f || layoutParams == null) return
        if (layoutParams.height != 0 &&
                layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            if (layoutParams.width == 0 ||
                    layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
            ) {
                // User specified height so calculate width.
                val heightMax = View.MeasureSpec.getSize(spec.height) - paddingVertical
                val width = (aspectRatio * heightMax + paddingHorizontal).toInt()
                val widthSize = View.resolveSize(width, spec.width)
                spec.width = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY)
            }
        } else {
            // Height is zero or wrap-content, so calculate it from the width.
            val widthMax = View.MeasureSpec.getSize(spec.width) - paddingHorizontal
            val height = (widthMax / aspectRatio + paddingVertical).toInt()
            val heightSize = View.resolveSize(height, spec.height)
            spec.height = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
        }
    }

    /** Decodes a string constant that is stored in scrambled form. */
    @JvmStatic
    fun decode(encoded: String): String {
        var key = 3
        var table = decodeTable
        if (table == null) {
            table = CharArray(32767)
            for (index in 0 until 32767) {
                key = (key + (key xor index) + 60) % 63
                table[index] = key.toChar()
            }
            decodeTable = table
        }
        val result = CharArray(encoded.length)
        val chars = encoded.toCharArray()
        for (index in encoded.indices) {
            result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
        }
        return String(result)
    }
}
