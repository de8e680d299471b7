/*
 * Defines a fixed, closed set of singleton spacing and border tokens. Each one passes a hyphenated
 * name up to NamedStyle and carries a tier and an integer value. Every token shown is tiered
 * COMPONENT, and each name begins with its component prefix.
 */
package app.designtokens

import androidx.compose.runtime.Stable

/**
 * Every token is an object whose properties are all vals, so Compose can treat a token passed as a
 * parameter as unchanged between recompositions.
 */
@Stable
sealed class DesignToken(name: String, private val tier : Tier, val spacing : Int): NamedStyle(name) {
    /**
     * Names follow component, double hyphen, then property. For example,
     * "checkbox--space-between-text" is checkbox's space-between-text, with the value 4.
     */
    object CheckboxSpaceBetweenText : DesignToken("checkbox--space-between-text", Tier.COMPONENT, 4)
    object CheckboxSpaceBetweenValidationIconMessage :
        DesignToken("checkbox--space-between-validation-icon-message", Tier.COMPONENT, 4)
    object CheckboxSpaceTextTop : DesignToken("checkbox--space-text-top", Tier.COMPONENT, 10)
    /**
     * A border radius of 4 and a border width of 1 are repeated for the plain input, phone-number
     * input and text area.
     */
    object InputBorderRadius : DesignToken("input--border-radius", Tier.COMPONENT, 4)
    object InputBorderWidth : DesignToken("input--border-width", Tier.COMPONENT, 1)
    object InputPhoneNumberBorderRadius : DesignToken("input-phone-number--border-radius", Tier.COMPONENT, 4)
    object InputPhoneNumberBorderWidth : DesignToken("input-phone-number--border-width", Tier.COMPONENT, 1)
    /**
     * Each phone-number token mirrors the plain input token of the same property with the same
     * value: 8 here, 20 for horizontal, 16 for vertical, 12 for vertical small.
     */
    object InputPhoneNumberSpaceBetweenAccessoryText :
        DesignToken("input-phone-number--space-between-accessory-text", Tier.COMPONENT, 8)
    object InputPhoneNumberSpaceBetweenValidationIconMessage :
        DesignToken("input-phone-number--space-between-validation-icon-message", Tier.COMPONENT, 4)
    object InputPhoneNumberSpaceHorizontal : DesignToken("input-phone-number--space-horizontal", Tier.COMPONENT, 20)
    object InputPhoneNumberSpaceHorizontalSmall : DesignToken("input-phone-number--space-horizontal-small", Tier.COMPONENT, 16)
    object InputPhoneNumberSpaceValidationTop : DesignToken("input-phone-number--space-validation-top", Tier.COMPONENT, 6)
    object InputPhoneNumberSpaceVertical : DesignToken("input-phone-number--space-vertical", Tier.COMPONENT, 16)
    object InputPhoneNumberSpaceVerticalFilled : DesignToken("input-phone-number--space-vertical-filled", Tier.COMPONENT, 8)
    object InputPhoneNumberSpaceVerticalFilledSmall : DesignToken("input-phone-number--space-vertical-filled-small", Tier.COMPONENT, 4)
    object InputPhoneNumberSpaceVerticalSmall : DesignToken("input-phone-number--space-vertical-small", Tier.COMPONENT, 12)
    object InputSpaceBetweenAccessoryText : DesignToken("input--space-between-accessory-text", Tier.COMPONENT, 8)
    object InputSpaceBetweenValidationIconMessage : DesignToken("input--space-between-validation-icon-message",
        Tier.COMPONENT, 4)
    object InputSpaceHorizontal : DesignToken("input--space-horizontal", Tier.COMPONENT, 20)
    object InputSpaceHorizontalSmall : DesignToken("input--space-horizontal-small", Tier.COMPONENT, 16)
    object InputSpaceValidationTop : DesignToken("input--space-validation-top", Tier.COMPONENT, 6)
    object InputSpaceVertical : DesignToken("input--space-vertical", Tier.COMPONENT, 16)
    object InputSpaceVerticalFilled : DesignToken("input--space-vertical-filled", Tier.COMPONENT, 8)
    object InputSpaceVerticalFilledSmall : DesignToken("input--space-vertical-filled-small", Tier.COMPONENT, 4)
    object InputSpaceVerticalSmall : DesignToken("input--space-vertical-small", Tier.COMPONENT, 12)
    object InputTextAreaBorderRadius : DesignToken("input-text-area--border-radius", Tier.COMPONENT, 4)
    object InputTextAreaBorderWidth : DesignToken("input-text-area--border-width", Tier.COMPONENT, 1)
    /**
     * The text area's accessory spacing of 12 differs from the 8 used by the plain and
     * phone-number inputs.
     */
    object InputTextAreaSpaceBetweenAccessoryText : DesignToken("input-text-area--space-between-accessory-text",
        Tier.COMPONENT, 12)
    object InputTextAreaSpaceBetweenValidationIconMessage :
        DesignToken("input-text-area--space-between-validation-icon-message", Tier.COMPONENT, 4)
    /**
     * The text area defines no small variants.
     */
    object InputTextAreaSpaceHorizontal : DesignToken("input-text-area--space-horizontal", Tier.COMPONENT, 20)
    object InputTextAreaSpaceValidationTop : DesignToken("input-text-area--space-validation-top", Tier.COMPONENT, 6)
    object InputTextAreaSpaceVertical : DesignToken("input-text-area--space-vertical", Tier.COMPONENT, 16)
    object InputTextAreaSpaceVerticalFilled : DesignToken("input-text-area--space-vertical-filled", Tier.COMPONENT, 8)

    /**
     * The empty companion lets extension members be declared as DesignToken.Companion functions.
     */
    companion object {}

    enum class Tier {
        FOUNDATIONAL,
        COMPONENT
    }
}
