/*
 * Defines a closed catalog of text-style tokens. Each nested object is one singleton of the open
 * class and fixes a name passed to NamedStyle, a group, a font family, a numeric weight, a font
 * size and a line height. Callers read these properties directly. The companion adds a string
 * routine whose key table is built on its first call and reused by every later call.
 */
package app.designtokens

import androidx.compose.runtime.Stable

/**
 * Every constructor property is a val, so an instance never changes after creation, which fits the
 * stability promise made to Compose.
 */
@Stable
open class TextStyle2(
    name: String,
    private val group: FontGroup,
    val fontFamily: FontFamily,
    val fontWeight: Int,
    val fontSize: Int,
    val lineHeight: Int
) : NamedStyle(name) {

    // Font group
    enum class FontGroup {
        HEADING, BODY, COMPONENT
    }

    // Font Family
    enum class FontFamily {
        NETFLIX_SANS,
    }

    // Heading
    object DisplayLarge : TextStyle2("display-large", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 44, 55)
    /**
     * Heading tokens use a line height 1.25 times the font size, for example 44 to 55 and 24 to
     * 30. The subtitle and title rows use 1.5 instead, as in 18 to 27.
     */
    object DisplayStandard : TextStyle2("display-standard", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 40, 50)
    object HeaderLarge : TextStyle2("header-large", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 900, 36, 45)
    object HeaderStandard : TextStyle2("header-standard", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 700, 32, 40)
    object SubheaderLarge : TextStyle2("subheader-large", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 700, 28, 35)
    object SubheaderStandard : TextStyle2("subheader-standard", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 400, 24, 30)
    object SubheaderStandardHeavy : TextStyle2("subheader-standard-heavy", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 24, 30)
    object SubtitleHeavy : TextStyle2("subtitle-heavy", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 18, 27)
    object Title : TextStyle2("title", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 400, 20, 30)
    object TitleHeavy : TextStyle2("title-heavy", FontGroup.HEADING, FontFamily.NETFLIX_SANS, 500, 20, 30)

    // Body
    object BodyStandard : TextStyle2("body-standard", FontGroup.BODY, FontFamily.NETFLIX_SANS, 400, 16, 24)
    /**
     * Each Heavy variant repeats its base token and changes only the weight, from 400 to 500. Body
     * line heights are 1.5 times the size, so 14 gives 21, and legal rounds 13 times 1.5 to 20.
     */
    object BodyStandardHeavy : TextStyle2("body-standard-heavy", FontGroup.BODY, FontFamily.NETFLIX_SANS, 500, 16, 24)
    object BodySmall : TextStyle2("body-small", FontGroup.BODY, FontFamily.NETFLIX_SANS, 400, 14, 21)
    object BodySmallHeavy : TextStyle2("body-small-heavy", FontGroup.BODY, FontFamily.NETFLIX_SANS, 500, 14, 21)
    object Caption : TextStyle2("caption", FontGroup.BODY, FontFamily.NETFLIX_SANS, 400, 12, 18)
    object CaptionHeavy : TextStyle2("caption-heavy", FontGroup.BODY, FontFamily.NETFLIX_SANS, 500, 12, 18)
    object Legal : TextStyle2("legal", FontGroup.BODY, FontFamily.NETFLIX_SANS, 400, 13, 20)
    object LegalHeavy : TextStyle2("legal-heavy", FontGroup.BODY, FontFamily.NETFLIX_SANS, 500, 13, 20)

    // Button
    object ButtonText : TextStyle2("button--text", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
    /**
     * Component token names join the component and the element with a double hyphen, and their
     * metrics reuse body pairs such as 16 with 24.
     */
    object ButtonTextSmall : TextStyle2("button--text-small", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    // Banner
    object BannerTextHeadline : TextStyle2("banner--text-headline", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    // Chip
    object ChipText : TextStyle2("chip--text", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
    object ChipTextSmall : TextStyle2("chip--text-small", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    // Input
    object InputTextFilled : TextStyle2("input--text-filled", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextLabel : TextStyle2("input--text-label", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextLabelFilled : TextStyle2("input--text-label-filled", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)

    // Tooltip
    object TooltipText : TextStyle2("tooltip--text", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 14, 21)
    object TooltipTextHeavy : TextStyle2("tooltip--text-heavy", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    // Text area
    object InputTextAreaTextLabel : TextStyle2("input-text-area--text-label", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextAreaTextLabelFilled : TextStyle2("input-text-area--text-label-filled", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)
    object InputTextAreaTextFilled : TextStyle2("input-text-area--text-filled", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object InputTextAreaTextMessage : TextStyle2("input-text-area--text-message", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    // Checkbox
    object CheckboxTextLabel : TextStyle2("checkbox--text-label", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
    object CheckboxTextMessage : TextStyle2("checkbox--text-message", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    // Sheet
    object SheetTextHeadline : TextStyle2("sheet--text-headline", FontGroup.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)

    companion object {
        // Key table shared by all decrypt calls, built on first use
        private var decryptKeys: CharArray? = null

        // XORs each char of the text with the key table entry at the same index
        fun decrypt(text: String): String {
            // Initialize keys if not already loaded.
            if (decryptKeys == null) {
                // Short.MAX_VALUE gives 32767 entries, so a text longer than that makes the loop
                // below index past the table and throw.
                decryptKeys = CharArray(Short.MAX_VALUE.toInt())
                var a = 3
                for (x in decryptKeys!!.indices) {
                    // Each entry depends on the previous one through a, so the table must be
                    // filled in index order. Since a starts nonnegative and the modulo keeps it
                    // between 0 and 62, the sum never overflows.
                    a = (a xor x) + a+24
                    a %= 0x3F
                    // Entries stay below 64, so the later XOR changes only the low six bits of
                    // each char.
                    decryptKeys!![x] = a.toChar()
                }
            }
            val encrypted = text.toCharArray()
            val decrypted = CharArray(text.length)
            for (x in text.indices) {
                // The new array starts as zero chars, so adding the XOR result leaves exactly that
                // value. Because XOR undoes itself, calling decrypt on its own output gives back
                // the input.
                decrypted[x] += encrypted[x].code xor decryptKeys!![x].code
            }
            // An empty input returns an empty string, but the key table is still built on that
            // first call.
            return String(decrypted)
        }
    }
}
