/*
 * Defines a closed set of typography tokens as singleton objects, each fixing a name, category,
 * font family, weight, size and line height at construction. Because the hierarchy is sealed, a
 * when over Typography can cover every object without an else branch, and adding an object makes
 * such whens incomplete until they handle it. All values are constants, so there is no mutable
 * state and no call order to respect.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Holds no state of its own; each subclass carries all of its token's values.
 */
sealed class HawkinsToken {

    /**
     * Token representing a typography style.
     * This class simply holds the values of a named text style.
     *
     * @property lineHeightExtra - represents the line height of the
     *   typography value.
     */
    sealed class Typography(
        val tokenName: String,
        val category: Category,
        val fontFamily: FontFamily,
        val fontWeight: Int,
        val fontSize: Int,
        open val lineHeightExtra: Int,
    ) : HawkinsToken() {
        /**
         * Only one family is declared, so every object below uses it and a when over FontFamily
         * has a single case.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * In the objects below, every tokenName containing "--" is COMPONENT and every other one
         * is HEADING.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT,
        }

        /**
         * lineHeightExtra is 1.5 times fontSize for sizes 14 to 20 (14→21, 16→24, 18→27, 20→30)
         * but 1.25 times at 24 and 28 (24→30, 28→35). No single ratio yields every value.
         */
        object SheetTextHeadline : Typography(
            tokenName = "sheet--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Only token with weight 700, and the largest size in the set: 28, with lineHeightExtra
         * 35.
         */
        object SubheaderLarge : Typography(
            tokenName = "subheader-large",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 700,
            fontSize = 28,
            lineHeightExtra = 35,
        )

        object SubheaderStandard : Typography(
            tokenName = "subheader-standard",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Heavy variants keep the size and line height of their plain counterpart and change only
         * fontWeight from 400 to 500, as this object does against SubheaderStandard.
         */
        object SubheaderStandardHeavy : Typography(
            tokenName = "subheader-standard-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        object SubtitleHeavy : Typography(
            tokenName = "subtitle-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 18,
            lineHeightExtra = 27,
        )

        object TextLinkText : Typography(
            tokenName = "text-link--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 16,
            lineHeightExtra = 24,
        )

        /**
         * Has the same weight, size and line height as TextLinkText. The two differ only in
         * tokenName and object identity, so comparing style fields treats them as equal.
         */
        object TextLinkTextPressed : Typography(
            tokenName = "text-link--text-pressed",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 16,
            lineHeightExtra = 24,
        )

        object Title : Typography(
            tokenName = "title",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 20,
            lineHeightExtra = 30,
        )

        object TitleHeavy : Typography(
            tokenName = "title-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 20,
            lineHeightExtra = 30,
        )

        /**
         * Shares weight 500, size 24 and lineHeightExtra 30 with SubheaderStandardHeavy and
         * SheetTextHeadline, but has its own category and tokenName.
         */
        object TitleLargeHeavy : Typography(
            tokenName = "title-large-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 24,
            lineHeightExtra = 30,
        )

        /**
         * Smallest size in the set, 14 with lineHeightExtra 21, matched by TooltipTextHeavy except
         * for weight.
         */
        object TooltipText : Typography(
            tokenName = "tooltip--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 400,
            fontSize = 14,
            lineHeightExtra = 21,
        )

        object TooltipTextHeavy : Typography(
            tokenName = "tooltip--text-heavy",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            fontWeight = 500,
            fontSize = 14,
            lineHeightExtra = 21,
        )
    }
}
