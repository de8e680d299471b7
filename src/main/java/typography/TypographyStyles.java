/*
 * Holds eight text styles given once at construction and exposes each through a TextStyleProvider
 * getter. It also carries a static decode helper with its own lazily built key table, which is
 * separate from the styles.
 */
package typography;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public final class TypographyStyles implements TextStyleProvider {
    /**
     * Filled on the first decode call and shared by all later calls in this class only.
     */
    public static char[] keyTable;

    private final TextStyle bodyStyle;
    private final TextStyle captionStyle;
    private final TextStyle displayStyle;
    private final TextStyle headlineStyle;
    private final TextStyle labelStyle;
    private final TextStyle overlineStyle;
    private final TextStyle titleStyle;
    private final SpanStyle spanStyle;

    /**
     * The parameter order differs from the field declaration order; each argument goes into the
     * field of the same name unchecked, so a null style is returned as null by its getter.
     */
    public TypographyStyles(TextStyle displayStyle, TextStyle headlineStyle, TextStyle titleStyle,
            TextStyle bodyStyle, TextStyle labelStyle, TextStyle captionStyle, TextStyle overlineStyle,
            SpanStyle spanStyle) {
        this.displayStyle = displayStyle;
        this.headlineStyle = headlineStyle;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.captionStyle = captionStyle;
        this.overlineStyle = overlineStyle;
        this.spanStyle = spanStyle;
    }

    @Override
    public SpanStyle getSpanStyle() {
        return this.spanStyle;
    }

    @Override
    public TextStyle getBodyStyle() {
        return this.bodyStyle;
    }

    @Override
    public TextStyle getCaptionStyle() {
        return this.captionStyle;
    }

    @Override
    public TextStyle getDisplayStyle() {
        return this.displayStyle;
    }

    @Override
    public TextStyle getHeadlineStyle() {
        return this.headlineStyle;
    }

    @Override
    public TextStyle getLabelStyle() {
        return this.labelStyle;
    }

    @Override
    public TextStyle getOverlineStyle() {
        return this.overlineStyle;
    }

    @Override
    public TextStyle getTitleStyle() {
        return this.titleStyle;
    }

    public static String decode(String str) {
        int i = 3;
        // Each entry is the previous one run through (i + (i ^ index) + 80) % 63, so all 32767
        // values lie between 0 and 62.
        if (keyTable == null) {
            keyTable = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                int j = i + (i ^ i2) + 80;
                i = j % 63;
                keyTable[i2] = (char) i;
            }
        }
        char[] result = new char[str.length()];
        char[] chars = str.toCharArray();
        // XORs each input char with the table entry at the same position, so the output always has
        // the input's length; strings longer than 32767 chars throw
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < str.length(); index++) {
            result[index] = (char) (result[index] + (keyTable[index] ^ chars[index]));
        }
        return new String(result);
    }
}
