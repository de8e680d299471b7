/*
 * Implements the Compose RippleTheme contract from a RippleColors holder. defaultColor returns the
 * holder's color value, and rippleAlpha builds a RippleAlpha from the holder's alpha plus two
 * fixed levels. Both methods read the holder on each call inside a replaceable group. The class
 * also carries its own lazily built decode table and decodeString.
 */
package app.ui.ripple;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

/**
 * Ripple theme whose color and focused/hovered alpha come from {@link RippleColors}.
 */
public final class RippleThemeImpl implements RippleTheme {

    public static char[] decodeTable;
    /**
     * Read on every call, so later calls pick up changes to the holder's fields.
     */
    final RippleColors colors;

    public RippleThemeImpl(RippleColors colors) {
        this.colors = colors;
    }

    @Override
    @Composable
    public long defaultColor_WaAFU9c(Composer composer, int changed) {
        // Each startReplaceableGroup must be matched by endReplaceableGroup before returning, or
        // the composer's group structure no longer lines up.
        composer.startReplaceableGroup(-1107812720);
        long color = colors.color;
        composer.endReplaceableGroup();
        return color;
    }

    @Override
    @Composable
    public RippleAlpha rippleAlpha(Composer composer, int changed) {
        composer.startReplaceableGroup(-470114389);
        float a = colors.alphaValue;
        // draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha
        RippleAlpha alpha = new RippleAlpha(0.16F, a, 0.08F, a);
        composer.endReplaceableGroup();
        return alpha;
    }

    /**
     * XOR decoder with its own table. The recurrence constant 111 differs from the other decoders,
     * so the same input decodes differently here.
     */
    public static String decodeString(String encoded) {
        int key = 3;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < decodeTable.length; i++) {
                key = (key + (key ^ i) + 111) % 63;
                decodeTable[i] = (char) key;
            }
        }
        char[] result = new char[encoded.length()];
        char[] encodedChars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            result[i] += (char) (encodedChars[i] ^ decodeTable[i]);
        }
        return new String(result);
    }
}
