/*
 * Defines the design-token bundles that button components read: colors as Compose Color values,
 * sizes as Dp and text as TextStyle. They are grouped into Colors, Dimensions and Typographies
 * holders under Button and ButtonCountdown. Button receives every value through its constructor
 * and never changes afterwards. ButtonCountdown and its holders are filled by assigning properties
 * after construction, so its lateinit members must be set before anything reads, compares, hashes
 * or prints them. Every holder overrides equals, hashCode and toString by hand, field by field in
 * declaration order, giving value semantics in which nested holders are compared through their own
 * overrides.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Declares no members to implement and acts only as a namespace, so callers reach the bundles as
 * TokenLookup.Button and TokenLookup.ButtonCountdown.
 */
interface TokenLookup {
    /**
     * Immutable token set for a button, fixed at construction. The three holders are compared,
     * hashed and printed through their own overrides, so Button equality is deep rather than by
     * reference.
     */
    class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {
        /**
         * Holds thirty-two colors named by role (border, foreground, surface) and by variant
         * (brand, primary, secondary, supplemental, tertiary), with disabled, pressed and ripple
         * states. The tertiary surface group carries only pressed and ripple entries besides its
         * base color.
         */
        class Colors(
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color
        ) {
            /**
             * Value equality across all thirty-two colors. The identity check returns early for
             * the same instance, and the first differing field ends the scan with false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Rejects null and every other class, including ButtonCountdown.Colors. Because
                // this class is final, no subclass can pass the check one way and fail it the
                // other, so the comparison stays symmetric.
                if (other !is Colors) return false

                // Color compares its packed value, so two Color instances built from the same
                // components count as equal even when they are different objects.
                if (borderSupplemental != other.borderSupplemental) return false
                if (borderSupplementalDisabled != other.borderSupplementalDisabled) return false
                if (borderSupplementalPressed != other.borderSupplementalPressed) return false
                if (foregroundBrand != other.foregroundBrand) return false
                if (foregroundBrandDisabled != other.foregroundBrandDisabled) return false
                if (foregroundPrimary != other.foregroundPrimary) return false
                if (foregroundPrimaryDisabled != other.foregroundPrimaryDisabled) return false
                if (foregroundSecondary != other.foregroundSecondary) return false
                if (foregroundSecondaryDisabled != other.foregroundSecondaryDisabled) return false
                if (foregroundSupplemental != other.foregroundSupplemental) return false
                if (foregroundSupplementalDisabled != other.foregroundSupplementalDisabled) return false
                if (foregroundTertiary != other.foregroundTertiary) return false
                if (foregroundTertiaryDisabled != other.foregroundTertiaryDisabled) return false
                if (surfaceBrand != other.surfaceBrand) return false
                if (surfaceBrandDisabled != other.surfaceBrandDisabled) return false
                if (surfaceBrandPressed != other.surfaceBrandPressed) return false
                if (surfaceBrandRipple != other.surfaceBrandRipple) return false
                if (surfacePrimary != other.surfacePrimary) return false
                if (surfacePrimaryDisabled != other.surfacePrimaryDisabled) return false
                if (surfacePrimaryPressed != other.surfacePrimaryPressed) return false
                if (surfacePrimaryRipple != other.surfacePrimaryRipple) return false
                if (surfaceSecondary != other.surfaceSecondary) return false
                if (surfaceSecondaryDisabled != other.surfaceSecondaryDisabled) return false
                if (surfaceSecondaryPressed != other.surfaceSecondaryPressed) return false
                if (surfaceSecondaryRipple != other.surfaceSecondaryRipple) return false
                if (surfaceSupplemental != other.surfaceSupplemental) return false
                if (surfaceSupplementalDisabled != other.surfaceSupplementalDisabled) return false
                if (surfaceSupplementalPressed != other.surfaceSupplementalPressed) return false
                if (surfaceSupplementalRipple != other.surfaceSupplementalRipple) return false
                if (surfaceTertiary != other.surfaceTertiary) return false
                if (surfaceTertiaryPressed != other.surfaceTertiaryPressed) return false
                if (surfaceTertiaryRipple != other.surfaceTertiaryRipple) return false

                return true
            }

            /**
             * Combines field hashes with the multiply-by-31 scheme, in the same order that equals
             * checks them, so equal objects always hash alike. Int arithmetic wraps on overflow
             * instead of failing, so large intermediate values are expected.
             */
            override fun hashCode(): Int {
                var result = borderSupplemental.hashCode()
                // If the first two hashes were 1 and 2, result goes from 1 to 31 * 1 + 2 = 33.
                // Swapping those two colors gives 31 * 2 + 1 = 63, so field order is part of the
                // hash and must stay in step with equals when fields are added.
                result = 31 * result + borderSupplementalDisabled.hashCode()
                result = 31 * result + borderSupplementalPressed.hashCode()
                result = 31 * result + foregroundBrand.hashCode()
                result = 31 * result + foregroundBrandDisabled.hashCode()
                result = 31 * result + foregroundPrimary.hashCode()
                result = 31 * result + foregroundPrimaryDisabled.hashCode()
                result = 31 * result + foregroundSecondary.hashCode()
                result = 31 * result + foregroundSecondaryDisabled.hashCode()
                result = 31 * result + foregroundSupplemental.hashCode()
                result = 31 * result + foregroundSupplementalDisabled.hashCode()
                result = 31 * result + foregroundTertiary.hashCode()
                result = 31 * result + foregroundTertiaryDisabled.hashCode()
                result = 31 * result + surfaceBrand.hashCode()
                result = 31 * result + surfaceBrandDisabled.hashCode()
                result = 31 * result + surfaceBrandPressed.hashCode()
                result = 31 * result + surfaceBrandRipple.hashCode()
                result = 31 * result + surfacePrimary.hashCode()
                result = 31 * result + surfacePrimaryDisabled.hashCode()
                result = 31 * result + surfacePrimaryPressed.hashCode()
                result = 31 * result + surfacePrimaryRipple.hashCode()
                result = 31 * result + surfaceSecondary.hashCode()
                result = 31 * result + surfaceSecondaryDisabled.hashCode()
                result = 31 * result + surfaceSecondaryPressed.hashCode()
                result = 31 * result + surfaceSecondaryRipple.hashCode()
                result = 31 * result + surfaceSupplemental.hashCode()
                result = 31 * result + surfaceSupplementalDisabled.hashCode()
                result = 31 * result + surfaceSupplementalPressed.hashCode()
                result = 31 * result + surfaceSupplementalRipple.hashCode()
                result = 31 * result + surfaceTertiary.hashCode()
                result = 31 * result + surfaceTertiaryPressed.hashCode()
                result = 31 * result + surfaceTertiaryRipple.hashCode()
                return result
            }

            /**
             * Lists every color as name=value in declaration order, each rendered by Color's own
             * toString. Button.toString embeds this text whole.
             */
            override fun toString(): String {
                return "Colors(" +
                    "borderSupplemental=$borderSupplemental, " +
                    "borderSupplementalDisabled=$borderSupplementalDisabled, " +
                    "borderSupplementalPressed=$borderSupplementalPressed, " +
                    "foregroundBrand=$foregroundBrand, " +
                    "foregroundBrandDisabled=$foregroundBrandDisabled, " +
                    "foregroundPrimary=$foregroundPrimary, " +
                    "foregroundPrimaryDisabled=$foregroundPrimaryDisabled, " +
                    "foregroundSecondary=$foregroundSecondary, " +
                    "foregroundSecondaryDisabled=$foregroundSecondaryDisabled, " +
                    "foregroundSupplemental=$foregroundSupplemental, " +
                    "foregroundSupplementalDisabled=$foregroundSupplementalDisabled, " +
                    "foregroundTertiary=$foregroundTertiary, " +
                    "foregroundTertiaryDisabled=$foregroundTertiaryDisabled, " +
                    "surfaceBrand=$surfaceBrand, " +
                    "surfaceBrandDisabled=$surfaceBrandDisabled, " +
                    "surfaceBrandPressed=$surfaceBrandPressed, " +
                    "surfaceBrandRipple=$surfaceBrandRipple, " +
                    "surfacePrimary=$surfacePrimary, " +
                    "surfacePrimaryDisabled=$surfacePrimaryDisabled, " +
                    "surfacePrimaryPressed=$surfacePrimaryPressed, " +
                    "surfacePrimaryRipple=$surfacePrimaryRipple, " +
                    "surfaceSecondary=$surfaceSecondary, " +
                    "surfaceSecondaryDisabled=$surfaceSecondaryDisabled, " +
                    "surfaceSecondaryPressed=$surfaceSecondaryPressed, " +
                    "surfaceSecondaryRipple=$surfaceSecondaryRipple, " +
                    "surfaceSupplemental=$surfaceSupplemental, " +
                    "surfaceSupplementalDisabled=$surfaceSupplementalDisabled, " +
                    "surfaceSupplementalPressed=$surfaceSupplementalPressed, " +
                    "surfaceSupplementalRipple=$surfaceSupplementalRipple, " +
                    "surfaceTertiary=$surfaceTertiary, " +
                    "surfaceTertiaryPressed=$surfaceTertiaryPressed, " +
                    "surfaceTertiaryRipple=$surfaceTertiaryRipple" +
                    ")"
            }
        }

        /**
         * Holds fourteen Dp measurements: three corner radii, one border width, the gap between
         * icon and label, and top, bottom and horizontal padding, each in default, large and small
         * sizes.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderRadiusLarge: Dp,
            val borderRadiusSmall: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp
        ) {
            /**
             * Uses the same early-exit field comparison as Colors. Dp compares its wrapped Float,
             * so two holders match only when every measurement is numerically the same.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderRadiusLarge != other.borderRadiusLarge) return false
                if (borderRadiusSmall != other.borderRadiusSmall) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomLarge != other.spaceBottomLarge) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopLarge != other.spaceTopLarge) return false
                if (spaceTopSmall != other.spaceTopSmall) return false

                return true
            }

            /**
             * Applies the same 31-multiplier fold over the fourteen measurements in declaration
             * order. For example, if borderRadius and borderRadiusLarge hash to 5 and 7, the
             * running value after two steps is 31 * 5 + 7 = 162.
             */
            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderRadiusLarge.hashCode()
                result = 31 * result + borderRadiusSmall.hashCode()
                result = 31 * result + borderWidth.hashCode()
                result = 31 * result + spaceBetweenIconText.hashCode()
                result = 31 * result + spaceBottom.hashCode()
                result = 31 * result + spaceBottomLarge.hashCode()
                result = 31 * result + spaceBottomSmall.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceHorizontalLarge.hashCode()
                result = 31 * result + spaceHorizontalSmall.hashCode()
                result = 31 * result + spaceTop.hashCode()
                result = 31 * result + spaceTopLarge.hashCode()
                result = 31 * result + spaceTopSmall.hashCode()
                return result
            }

            /**
             * Prints the fourteen measurements in the same order that equals and hashCode use,
             * each through Dp's own toString.
             */
            override fun toString(): String {
                return "Dimensions(" +
                    "borderRadius=$borderRadius, " +
                    "borderRadiusLarge=$borderRadiusLarge, " +
                    "borderRadiusSmall=$borderRadiusSmall, " +
                    "borderWidth=$borderWidth, " +
                    "spaceBetweenIconText=$spaceBetweenIconText, " +
                    "spaceBottom=$spaceBottom, " +
                    "spaceBottomLarge=$spaceBottomLarge, " +
                    "spaceBottomSmall=$spaceBottomSmall, " +
                    "spaceHorizontal=$spaceHorizontal, " +
                    "spaceHorizontalLarge=$spaceHorizontalLarge, " +
                    "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                    "spaceTop=$spaceTop, " +
                    "spaceTopLarge=$spaceTopLarge, " +
                    "spaceTopSmall=$spaceTopSmall" +
                    ")"
            }
        }

        /**
         * Holds eighteen TextStyle values: a base style with Large and Small sizes, plus the same
         * three sizes for each of the brand, primary, secondary, supplemental and tertiary
         * variants.
         */
        class Typographies(
            val text: TextStyle,
            val textBrand: TextStyle,
            val textBrandLarge: TextStyle,
            val textBrandSmall: TextStyle,
            val textLarge: TextStyle,
            val textPrimary: TextStyle,
            val textPrimaryLarge: TextStyle,
            val textPrimarySmall: TextStyle,
            val textSecondary: TextStyle,
            val textSecondaryLarge: TextStyle,
            val textSecondarySmall: TextStyle,
            val textSmall: TextStyle,
            val textSupplemental: TextStyle,
            val textSupplementalLarge: TextStyle,
            val textSupplementalSmall: TextStyle,
            val textTertiary: TextStyle,
            val textTertiaryLarge: TextStyle,
            val textTertiarySmall: TextStyle
        ) {
            /**
             * Delegates each comparison to TextStyle's equals, which compares the style's
             * attributes rather than identity, so separately built but identical styles still
             * match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false
                if (textBrand != other.textBrand) return false
                if (textBrandLarge != other.textBrandLarge) return false
                if (textBrandSmall != other.textBrandSmall) return false
                if (textLarge != other.textLarge) return false
                if (textPrimary != other.textPrimary) return false
                if (textPrimaryLarge != other.textPrimaryLarge) return false
                if (textPrimarySmall != other.textPrimarySmall) return false
                if (textSecondary != other.textSecondary) return false
                if (textSecondaryLarge != other.textSecondaryLarge) return false
                if (textSecondarySmall != other.textSecondarySmall) return false
                if (textSmall != other.textSmall) return false
                if (textSupplemental != other.textSupplemental) return false
                if (textSupplementalLarge != other.textSupplementalLarge) return false
                if (textSupplementalSmall != other.textSupplementalSmall) return false
                if (textTertiary != other.textTertiary) return false
                if (textTertiaryLarge != other.textTertiaryLarge) return false
                if (textTertiarySmall != other.textTertiarySmall) return false

                return true
            }

            /**
             * Folds the eighteen TextStyle hashes in declaration order. Any new style must be
             * added here and to equals at the same position, so that equal objects keep hashing
             * alike.
             */
            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textBrand.hashCode()
                result = 31 * result + textBrandLarge.hashCode()
                result = 31 * result + textBrandSmall.hashCode()
                result = 31 * result + textLarge.hashCode()
                result = 31 * result + textPrimary.hashCode()
                result = 31 * result + textPrimaryLarge.hashCode()
                result = 31 * result + textPrimarySmall.hashCode()
                result = 31 * result + textSecondary.hashCode()
                result = 31 * result + textSecondaryLarge.hashCode()
                result = 31 * result + textSecondarySmall.hashCode()
                result = 31 * result + textSmall.hashCode()
                result = 31 * result + textSupplemental.hashCode()
                result = 31 * result + textSupplementalLarge.hashCode()
                result = 31 * result + textSupplementalSmall.hashCode()
                result = 31 * result + textTertiary.hashCode()
                result = 31 * result + textTertiaryLarge.hashCode()
                result = 31 * result + textTertiarySmall.hashCode()
                return result
            }

            /**
             * Embeds each TextStyle's full toString, so the output is long, and Button.toString
             * includes all of it.
             */
            override fun toString(): String {
                return "Typographies(" +
                    "text=$text, " +
                    "textBrand=$textBrand, " +
                    "textBrandLarge=$textBrandLarge, " +
                    "textBrandSmall=$textBrandSmall, " +
                    "textLarge=$textLarge, " +
                    "textPrimary=$textPrimary, " +
                    "textPrimaryLarge=$textPrimaryLarge, " +
                    "textPrimarySmall=$textPrimarySmall, " +
                    "textSecondary=$textSecondary, " +
                    "textSecondaryLarge=$textSecondaryLarge, " +
                    "textSecondarySmall=$textSecondarySmall, " +
                    "textSmall=$textSmall, " +
                    "textSupplemental=$textSupplemental, " +
                    "textSupplementalLarge=$textSupplementalLarge, " +
                    "textSupplementalSmall=$textSupplementalSmall, " +
                    "textTertiary=$textTertiary, " +
                    "textTertiaryLarge=$textTertiaryLarge, " +
                    "textTertiarySmall=$textTertiarySmall" +
                    ")"
            }
        }

        /**
         * Deep equality that delegates to the three holders' own equals, so two Buttons built from
         * separate but identical holders are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Button) return false

            // Checks colors first, and a mismatch there returns before the other two holders are
            // compared.
            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Three-step fold over the holder hashes. If colors, dimensions and typographies hash to
         * 1, 2 and 3, the result is (31 * 1 + 2) * 31 + 3 = 1026.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Nests the three holders' toString output, giving one string that contains every token of
         * the button.
         */
        override fun toString(): String {
            return "Button(" +
                "colors=$colors, " +
                "dimensions=$dimensions, " +
                "typographies=$typographies" +
                ")"
        }
    }

    /**
     * Mutable counterpart to Button. The constructor takes nothing and the three holders are
     * lateinit, so a caller must assign all of them before equals, hashCode or toString run,
     * because reading an unassigned one throws UninitializedPropertyAccessException. Because
     * hashCode reads mutable state, an instance whose tokens change while it is stored as a hash
     * key or set element will not be found again.
     */
    class ButtonCountdown {
        /**
         * Must be assigned before first read. Unlike the color and size fields inside the holders,
         * these three have no default value.
         */
        lateinit var colors: Colors
        lateinit var dimensions: Dimensions
        lateinit var typographies: Typographies

        /**
         * Holds ten colors for the countdown button. The foreground has fill and track shades. The
         * surface has fill and track parts, which, like the base surface, each have a pressed
         * variant, plus one ripple color.
         */
        class Colors {
            /**
             * Every color starts as Color(0UL) and keeps that value until assigned. A partly
             * filled holder therefore still compares and prints without throwing, and two
             * untouched holders are equal.
             */
            var foreground: Color = Color(0UL)
            var foregroundFill: Color = Color(0UL)
            var foregroundTrack: Color = Color(0UL)
            var surface: Color = Color(0UL)
            var surfaceFill: Color = Color(0UL)
            var surfaceFillPressed: Color = Color(0UL)
            var surfacePressed: Color = Color(0UL)
            var surfaceRipple: Color = Color(0UL)
            var surfaceTrack: Color = Color(0UL)
            var surfaceTrackPressed: Color = Color(0UL)

            /**
             * Compares the ten current values. Since they are vars, two holders that are equal now
             * can differ after a later assignment.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (foreground != other.foreground) return false
                if (foregroundFill != other.foregroundFill) return false
                if (foregroundTrack != other.foregroundTrack) return false
                if (surface != other.surface) return false
                if (surfaceFill != other.surfaceFill) return false
                if (surfaceFillPressed != other.surfaceFillPressed) return false
                if (surfacePressed != other.surfacePressed) return false
                if (surfaceRipple != other.surfaceRipple) return false
                if (surfaceTrack != other.surfaceTrack) return false
                if (surfaceTrackPressed != other.surfaceTrackPressed) return false

                return true
            }

            /**
             * The hash reflects the values at call time, in the same order as equals, so
             * reassigning any color changes it.
             */
            override fun hashCode(): Int {
                var result = foreground.hashCode()
                result = 31 * result + foregroundFill.hashCode()
                result = 31 * result + foregroundTrack.hashCode()
                result = 31 * result + surface.hashCode()
                result = 31 * result + surfaceFill.hashCode()
                result = 31 * result + surfaceFillPressed.hashCode()
                result = 31 * result + surfacePressed.hashCode()
                result = 31 * result + surfaceRipple.hashCode()
                result = 31 * result + surfaceTrack.hashCode()
                result = 31 * result + surfaceTrackPressed.hashCode()
                return result
            }

            /**
             * Prints the current ten values in declaration order.
             */
            override fun toString(): String {
                return "Colors(" +
                    "foreground=$foreground, " +
                    "foregroundFill=$foregroundFill, " +
                    "foregroundTrack=$foregroundTrack, " +
                    "surface=$surface, " +
                    "surfaceFill=$surfaceFill, " +
                    "surfaceFillPressed=$surfaceFillPressed, " +
                    "surfacePressed=$surfacePressed, " +
                    "surfaceRipple=$surfaceRipple, " +
                    "surfaceTrack=$surfaceTrack, " +
                    "surfaceTrackPressed=$surfaceTrackPressed" +
                    ")"
            }
        }

        /**
         * Holds thirteen sizes that match Button.Dimensions except that there is no borderWidth.
         * Each starts at Dp(0f), zero dp, until assigned.
         */
        class Dimensions {
            var borderRadius: Dp = Dp(0f)
            var borderRadiusLarge: Dp = Dp(0f)
            var borderRadiusSmall: Dp = Dp(0f)
            var spaceBetweenIconText: Dp = Dp(0f)
            var spaceBottom: Dp = Dp(0f)
            var spaceBottomLarge: Dp = Dp(0f)
            var spaceBottomSmall: Dp = Dp(0f)
            var spaceHorizontal: Dp = Dp(0f)
            var spaceHorizontalLarge: Dp = Dp(0f)
            var spaceHorizontalSmall: Dp = Dp(0f)
            var spaceTop: Dp = Dp(0f)
            var spaceTopLarge: Dp = Dp(0f)
            var spaceTopSmall: Dp = Dp(0f)

            /**
             * Compares the current thirteen sizes field by field, stopping at the first
             * difference.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderRadiusLarge != other.borderRadiusLarge) return false
                if (borderRadiusSmall != other.borderRadiusSmall) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomLarge != other.spaceBottomLarge) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopLarge != other.spaceTopLarge) return false
                if (spaceTopSmall != other.spaceTopSmall) return false

                return true
            }

            /**
             * Uses the same order as equals. An untouched holder, with all thirteen sizes at
             * Dp(0f), always yields one fixed hash that it shares with every other untouched
             * holder.
             */
            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderRadiusLarge.hashCode()
                result = 31 * result + borderRadiusSmall.hashCode()
                result = 31 * result + spaceBetweenIconText.hashCode()
                result = 31 * result + spaceBottom.hashCode()
                result = 31 * result + spaceBottomLarge.hashCode()
                result = 31 * result + spaceBottomSmall.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceHorizontalLarge.hashCode()
                result = 31 * result + spaceHorizontalSmall.hashCode()
                result = 31 * result + spaceTop.hashCode()
                result = 31 * result + spaceTopLarge.hashCode()
                result = 31 * result + spaceTopSmall.hashCode()
                return result
            }

            /**
             * Prints the current thirteen sizes in declaration order.
             */
            override fun toString(): String {
                return "Dimensions(" +
                    "borderRadius=$borderRadius, " +
                    "borderRadiusLarge=$borderRadiusLarge, " +
                    "borderRadiusSmall=$borderRadiusSmall, " +
                    "spaceBetweenIconText=$spaceBetweenIconText, " +
                    "spaceBottom=$spaceBottom, " +
                    "spaceBottomLarge=$spaceBottomLarge, " +
                    "spaceBottomSmall=$spaceBottomSmall, " +
                    "spaceHorizontal=$spaceHorizontal, " +
                    "spaceHorizontalLarge=$spaceHorizontalLarge, " +
                    "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                    "spaceTop=$spaceTop, " +
                    "spaceTopLarge=$spaceTopLarge, " +
                    "spaceTopSmall=$spaceTopSmall" +
                    ")"
            }
        }

        /**
         * Holds only three text sizes, with no variant styles, and unlike the sibling holders
         * these have no defaults.
         */
        class Typographies {
            /**
             * All three must be set before equals, hashCode or toString, which read them and would
             * otherwise throw UninitializedPropertyAccessException. Equals on the same instance
             * returns early, before reading any of them.
             */
            lateinit var text: TextStyle
            lateinit var textLarge: TextStyle
            lateinit var textSmall: TextStyle

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                // Reads the styles of both objects in order. An unassigned one on either side
                // throws as soon as the comparison reaches it.
                if (text != other.text) return false
                if (textLarge != other.textLarge) return false
                if (textSmall != other.textSmall) return false

                return true
            }

            /**
             * Reads all three styles, so it throws if any of them is still unassigned.
             */
            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textLarge.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            /**
             * Interpolates all three styles, so the same assignment precondition as hashCode
             * applies.
             */
            override fun toString(): String {
                return "Typographies(" + "text=$text, " + "textLarge=$textLarge, " + "textSmall=$textSmall" + ")"
            }
        }

        /**
         * Deep comparison through the holders' equals. It reads colors, dimensions and
         * typographies of both objects in turn and stops at the first difference, so an unassigned
         * holder throws once the comparison reaches it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonCountdown) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Also hashes the nested Typographies, whose own lateinit styles must therefore be set
         * too. The fold is (31 * colors + dimensions) * 31 + typographies, using each holder's
         * hash.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Requires every lateinit member, including the three text styles, to be assigned, since
         * interpolation calls each holder's toString.
         */
        override fun toString(): String {
            return "ButtonCountdown(" +
                "colors=$colors, " +
                "dimensions=$dimensions, " +
                "typographies=$typographies" +
                ")"
        }
    }
}
