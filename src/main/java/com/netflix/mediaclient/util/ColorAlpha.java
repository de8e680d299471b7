/*
 * Multiplies a packed color's alpha by a second alpha and keeps the low 24 bits.
 */
package com.netflix.mediaclient.util;

public final class ColorAlpha {
    // Scales the color's alpha channel by alpha / 255, keeping the RGB bits
    public static int applyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 16777215;
        }
        // alpha + (alpha >> 7) lets >> 8 stand in for / 255: a color alpha of 255 with 128 gives
        // 255*129 >> 8 = 128.
        return ((color >>> 24) * (alpha + (alpha >> 7)) >> 8) << 24 | (color & 16777215);
    }
}
