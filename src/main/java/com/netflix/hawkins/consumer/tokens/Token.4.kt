/*
 * Defines a closed catalogue of design tokens, each identified by a kebab-case name string; text
 * styles are the only kind shown. Every text style is a singleton object nested in the sealed
 * Typography class. Each one carries a category, a font family and three integers for weight, size
 * and line height, all fixed at construction and never changed. Because Token and Typography are
 * both sealed, the compiler knows the full set of styles, so callers can branch over them
 * exhaustively and read their values without creating instances. The deprecated button styles
 * carry exactly the same values as the ButtonText, ButtonTextSmall or ButtonTextLarge object of
 * the same size.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Silences deprecation warnings for the whole class body, so uses of the deprecated objects inside
 * Token compile quietly; code outside the class still gets the warnings.
 */
@Suppress("DEPRECATION")
sealed class Token(val name: String) {

    // A text style token: category, font family, font weight, font size and line height.
    sealed class Typography(
        name: String,
        @JvmField val category: Category,
        val fontFamily: FontFamily,
        val fontWeight: Int,
        val fontSize: Int,
        val lineHeight: Int
    ) : Token(name) {
        /**
         * Deprecated objects still compile and resolve. This one's weight 500, size 18 and line
         * height 27 match ButtonTextLarge exactly, so moving a caller to that object changes none
         * of the four numbers or the category.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiaryLarge :
            Typography(
                name = "button--text-tertiary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Matches ButtonTextSmall field for field (COMPONENT, 500, 14, 21). Only the name string
         * differs, so anything keyed by name sees a different token.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrandSmall :
            Typography(
                name = "button--text-brand-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Component tokens use the pattern "component--part", where the double hyphen separates
         * the component from its text role. The values equal BodySmall: weight 400 at size 14 over
         * 21.
         */
        object ActionListItemTextDescription :
            Typography(
                name = "action-list-item--text-description",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Body and most component text use a line height of one and a half times the size; here 14
         * × 1.5 = 21.
         */
        object BodySmall :
            Typography(
                name = "body-small",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * A heavy body variant differs from its base only in weight, 500 instead of 400. Size 14
         * and line height 21 stay as in BodySmall.
         */
        object BodySmallHeavy :
            Typography(
                name = "body-small-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Despite the "small" suffix, this label uses size 16 and line height 24, the same metrics
         * as BodyStandardHeavy, rather than the size 14 used by other small tokens.
         */
        object ActionListItemTextLabelSmall :
            Typography(
                name = "action-list-item--text-label-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonText: 500, 16 and 24.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrand :
            Typography(
                name = "button--text-brand",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Shares weight 500 and the 16/24 metrics with ButtonText. Its category is COMPONENT
         * despite "headline" in the name, as with ModalTextHeadline, because category follows the
         * component prefix.
         */
        object BannerTextHeadline :
            Typography(
                name = "banner--text-headline",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * The base body size: weight 400, and a line height of 16 × 1.5 = 24.
         */
        object BodyStandard :
            Typography(
                name = "body-standard",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Heavy counterpart of BodyStandard; only the weight moves, to 500.
         */
        object BodyStandardHeavy :
            Typography(
                name = "body-standard-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Identical to ButtonText in every field except the name.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimary :
            Typography(
                name = "button--text-primary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Identical to ButtonTextLarge, where 18 × 1.5 = 27.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondaryLarge :
            Typography(
                name = "button--text-secondary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same four values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplementalLarge :
            Typography(
                name = "button--text-supplemental-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Non-deprecated large button text. The deprecated primary, secondary, tertiary, brand and
         * supplemental large variants all repeat these values.
         */
        object ButtonTextLarge :
            Typography(
                name = "button--text-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiary :
            Typography(
                name = "button--text-tertiary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondarySmall :
            Typography(
                name = "button--text-secondary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimarySmall :
            Typography(
                name = "button--text-primary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Non-deprecated small button text. Every deprecated button object ending in Small carries
         * these same values.
         */
        object ButtonTextSmall :
            Typography(
                name = "button--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Default-size button text. The deprecated button variants with no size suffix share these
         * values.
         */
        object ButtonText :
            Typography(
                name = "button--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextTertiarySmall :
            Typography(
                name = "button--text-tertiary-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplemental :
            Typography(
                name = "button--text-supplemental",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Same values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextBrandLarge :
            Typography(
                name = "button--text-brand-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonTextSmall.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSupplementalSmall :
            Typography(
                name = "button--text-supplemental-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Same values as ButtonTextLarge.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextPrimaryLarge :
            Typography(
                name = "button--text-primary-large",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 18,
                lineHeight = 27
            )

        /**
         * Same values as ButtonText.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonTextSecondary :
            Typography(
                name = "button--text-secondary",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Smallest size in the catalogue: 12, with a line height of 12 × 1.5 = 18.
         */
        object Caption :
            Typography(
                name = "caption",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Heavy caption: weight 500 at 12/18.
         */
        object CaptionHeavy :
            Typography(
                name = "caption-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Reuses BodyStandard's metrics (400, 16, 24) under the COMPONENT category.
         */
        object CheckboxTextLabel :
            Typography(
                name = "checkbox--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * At size 13 the line height is stored as 20, while 13 × 1.5 = 19.5. Code that derives
         * line height from size would therefore not reproduce the stored value.
         */
        object CheckboxTextMessage :
            Typography(
                name = "checkbox--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Chip text uses the same 500/16/24 values as ButtonText.
         */
        object ChipText :
            Typography(
                name = "chip--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Small chip text matches ButtonTextSmall: 500/14/21.
         */
        object ChipTextSmall :
            Typography(
                name = "chip--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 14,
                lineHeight = 21
            )

        /**
         * Headings use a tighter ratio of 1.25: 36 × 1.25 = 45, at the heaviest weight, 900.
         */
        object HeaderLarge :
            Typography(
                name = "header-large",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 36,
                lineHeight = 45
            )

        /**
         * Uses the 13/20 metrics shared by the other message tokens and Legal.
         */
        object InputPinCodeTextMessage :
            Typography(
                name = "input-pin-code--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Size 24 with line height 30 follows the 1.25 ratio (24 × 1.25 = 30), even though this is
         * a COMPONENT token.
         */
        object InputPinCodeTextSmall :
            Typography(
                name = "input-pin-code--text-small",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 24,
                lineHeight = 30
            )

        /**
         * Filled text-area content matches BodyStandard's 400/16/24.
         */
        object InputTextAreaTextFilled :
            Typography(
                name = "input-text-area--text-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * The unfilled label has the same size as the content, 16 over 24.
         */
        object InputTextAreaTextLabel :
            Typography(
                name = "input-text-area--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Once filled, the label shrinks to 12/18, the same metrics as Caption.
         */
        object InputTextAreaTextLabelFilled :
            Typography(
                name = "input-text-area--text-label-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Text-area message text repeats the 13/20 pair.
         */
        object InputTextAreaTextMessage :
            Typography(
                name = "input-text-area--text-message",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * The single-line input mirrors the text-area tokens value for value; this one matches
         * InputTextAreaTextFilled.
         */
        object InputTextFilled :
            Typography(
                name = "input--text-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Matches InputTextAreaTextLabel: 400/16/24.
         */
        object InputTextLabel :
            Typography(
                name = "input--text-label",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Matches InputTextAreaTextLabelFilled: 400/12/18.
         */
        object InputTextLabelFilled :
            Typography(
                name = "input--text-label-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 12,
                lineHeight = 18
            )

        /**
         * Modal headline at 500/24/30, the 1.25 ratio, with COMPONENT as its category.
         */
        object ModalTextHeadline :
            Typography(
                name = "modal--text-headline",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 24,
                lineHeight = 30
            )

        /**
         * Largest size in the catalogue: 44, with a line height of 44 × 1.25 = 55, at weight 900.
         */
        object DisplayLarge :
            Typography(
                name = "display-large",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 44,
                lineHeight = 55
            )

        /**
         * 40 × 1.25 = 50, at weight 900.
         */
        object DisplayStandard :
            Typography(
                name = "display-standard",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 900,
                fontSize = 40,
                lineHeight = 50
            )

        /**
         * Weight 700 rather than 900; 32 × 1.25 = 40.
         */
        object HeaderStandard :
            Typography(
                name = "header-standard",
                category = Category.HEADING,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 700,
                fontSize = 32,
                lineHeight = 40
            )

        /**
         * Same weight and metrics as HeaderStandard (700, 32, 40), but its category is COMPONENT.
         */
        object InputPinCodeText :
            Typography(
                name = "input-pin-code--text",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 700,
                fontSize = 32,
                lineHeight = 40
            )

        /**
         * Body text at the 13/20 pair, weight 400.
         */
        object Legal :
            Typography(
                name = "legal",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Same values as BodyStandard, under the COMPONENT category.
         */
        object ModalTextBody :
            Typography(
                name = "modal--text-body",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 400,
                fontSize = 16,
                lineHeight = 24
            )

        /**
         * Heavy counterpart of Legal; only the weight changes, to 500.
         */
        object LegalHeavy :
            Typography(
                name = "legal-heavy",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                fontWeight = 500,
                fontSize = 13,
                lineHeight = 20
            )

        /**
         * Only one family exists, so every token above uses it. Adding a constant makes any
         * exhaustive when over FontFamily fail to compile until it handles the new value.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * HEADING covers the display and header styles, BODY covers body, caption and legal, and
         * COMPONENT covers every name with a "--" part.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT
        }

        /**
         * The empty companion gives Typography a named receiver, so extension functions declared
         * on Typography.Companion can be called as Typography.someFunction().
         */
        companion object
    }
}
