/*
 * Defines a closed set of named size tokens, each a singleton object that carries a hyphenated
 * name, a category and an integer value. `DesignToken` holds only the name, and the nested sealed
 * `Dimension` adds the category and value. Each token passes all three through the `Dimension`
 * constructor. Consumers reference the objects directly or switch over them, so no lookup or
 * initialization order is needed. Values are plain integer literals with no unit attached here, so
 * any conversion to screen units happens wherever they are read.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Because the class is sealed, every subclass is known at compile time, so a `when` over
 * `DesignToken` or `Dimension` can be exhaustive without an else branch. Adding a token object
 * forces such exhaustive `when` expressions to handle it. The name is the only state shared by
 * every token type.
 */
sealed class DesignToken(val name: String) {

    // Size tokens: each object names one token with its category and value.
    sealed class Dimension(
        name: String,
        @JvmField val category: Category,
        val value: Int
    ) : DesignToken(name) {

        /**
         * This companion is empty, but it gives callers a `Dimension.Companion` receiver to attach
         * extension functions or properties to. Removing it would break any such extensions
         * declared elsewhere.
         */
        companion object

        /**
         * Each token is a Kotlin object, so it is a single instance and can be compared by
         * identity. The name string follows a component--property-variant pattern that callers may
         * match on, so renaming it changes any lookup keyed by that string.
         */
        object ButtonBorderRadius : Dimension(
            "button--border-radius",
            Category.COMPONENT,
            4
        )

        @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonBorderRadiusLarge : Dimension(
            "button--border-radius-large",
            Category.COMPONENT,
            4
        )

        /**
         * Also 4, so all three button radius variants currently resolve to the same number. Each
         * holds its own literal, though, so editing one does not change the others.
         */
        @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonBorderRadiusSmall : Dimension(
            "button--border-radius-small",
            Category.COMPONENT,
            4
        )

        object ButtonBorderWidth : Dimension(
            "button--border-width",
            Category.COMPONENT,
            1
        )

        /**
         * The three button-icon radius tokens all hold 9999 as separate literals, so a change has
         * to be made in each of them.
         */
        object ButtonIconBorderRadius : Dimension(
            "button-icon--border-radius",
            Category.COMPONENT,
            9999
        )

        object ButtonIconBorderRadiusLarge : Dimension(
            "button-icon--border-radius-large",
            Category.COMPONENT,
            9999
        )

        object ButtonIconBorderRadiusSmall : Dimension(
            "button-icon--border-radius-small",
            Category.COMPONENT,
            9999
        )

        object ButtonIconBorderWidth : Dimension(
            "button-icon--border-width",
            Category.COMPONENT,
            1
        )

        /**
         * The icon spacing set is not a steady scale: the small size is 8 like the default, and
         * only the large size grows to 12.
         */
        object ButtonIconSpace : Dimension(
            "button-icon--space",
            Category.COMPONENT,
            8
        )

        object ButtonIconSpaceLarge : Dimension(
            "button-icon--space-large",
            Category.COMPONENT,
            12
        )

        object ButtonIconSpaceSmall : Dimension(
            "button-icon--space-small",
            Category.COMPONENT,
            8
        )

        object ButtonSpaceBetweenIconText : Dimension(
            "button--space-between-icon-text",
            Category.COMPONENT,
            8
        )

        /**
         * Vertical padding is asymmetric between top and bottom for the sized variants. Small is
         * top 5 and bottom 6, default is 8 and 8, and large is 10 and 11. That gives total
         * vertical padding of 11, 16 and 21 respectively.
         */
        object ButtonSpaceBottom : Dimension(
            "button--space-bottom",
            Category.COMPONENT,
            8
        )

        object ButtonSpaceBottomLarge : Dimension(
            "button--space-bottom-large",
            Category.COMPONENT,
            11
        )

        object ButtonSpaceBottomSmall : Dimension(
            "button--space-bottom-small",
            Category.COMPONENT,
            6
        )

        /**
         * Horizontal padding steps by 4 across sizes: small 12, default 16, large 20.
         */
        object ButtonSpaceHorizontal : Dimension(
            "button--space-horizontal",
            Category.COMPONENT,
            16
        )

        object ButtonSpaceHorizontalLarge : Dimension(
            "button--space-horizontal-large",
            Category.COMPONENT,
            20
        )

        object ButtonSpaceHorizontalSmall : Dimension(
            "button--space-horizontal-small",
            Category.COMPONENT,
            12
        )

        object ButtonSpaceTop : Dimension(
            "button--space-top",
            Category.COMPONENT,
            8
        )

        object ButtonSpaceTopLarge : Dimension(
            "button--space-top-large",
            Category.COMPONENT,
            10
        )

        object ButtonSpaceTopSmall : Dimension(
            "button--space-top-small",
            Category.COMPONENT,
            5
        )

        /**
         * The checkbox tokens are independent values. The 4 here matches the validation spacing
         * used by the input tokens, but it is not derived from them.
         */
        object CheckboxSpaceBetweenText : Dimension(
            "checkbox--space-between-text",
            Category.COMPONENT,
            4
        )

        object CheckboxSpaceBetweenValidationIconMessage : Dimension(
            "checkbox--space-between-validation-icon-message",
            Category.COMPONENT,
            4
        )

        object CheckboxSpaceTextTop : Dimension(
            "checkbox--space-text-top",
            Category.COMPONENT,
            10
        )

        /**
         * Each input family (plain, copy-link, phone-number, text-area) repeats its own radius,
         * width and spacing literals, so keeping them aligned means editing every family.
         */
        object InputBorderRadius : Dimension(
            "input--border-radius",
            Category.COMPONENT,
            4
        )

        object InputBorderWidth : Dimension(
            "input--border-width",
            Category.COMPONENT,
            1
        )

        object InputCopyLinkBorderRadius : Dimension(
            "input-copy-link--border-radius",
            Category.COMPONENT,
            4
        )

        object InputPhoneNumberBorderRadius : Dimension(
            "input-phone-number--border-radius",
            Category.COMPONENT,
            4
        )

        object InputPhoneNumberBorderWidth : Dimension(
            "input-phone-number--border-width",
            Category.COMPONENT,
            1
        )

        /**
         * This is a deprecated token with value 8. It still compiles, with a warning, as long as
         * it is kept.
         */
        @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object InputPhoneNumberSpaceBetweenAccessoryText : Dimension(
            "input-phone-number--space-between-accessory-text",
            Category.COMPONENT,
            8
        )

        object InputPhoneNumberSpaceBetweenValidationIconMessage : Dimension(
            "input-phone-number--space-between-validation-icon-message",
            Category.COMPONENT,
            4
        )

        /**
         * The phone-number horizontal pair (20 default, 16 small) matches the plain input pair as
         * separate literals.
         */
        object InputPhoneNumberSpaceHorizontal : Dimension(
            "input-phone-number--space-horizontal",
            Category.COMPONENT,
            20
        )

        object InputPhoneNumberSpaceHorizontalSmall : Dimension(
            "input-phone-number--space-horizontal-small",
            Category.COMPONENT,
            16
        )

        object InputPhoneNumberSpaceValidationIconVertical : Dimension(
            "input-phone-number--space-validation-icon-vertical",
            Category.COMPONENT,
            2
        )

        object InputPhoneNumberSpaceValidationTop : Dimension(
            "input-phone-number--space-validation-top",
            Category.COMPONENT,
            6
        )

        /**
         * In the vertical spacing, the filled variant halves the default from 16 to 8. The small
         * filled variant (4) is a third of the small default (12), not a half, so the ratio cannot
         * be used to derive one from the other.
         */
        object InputPhoneNumberSpaceVertical : Dimension(
            "input-phone-number--space-vertical",
            Category.COMPONENT,
            16
        )

        object InputPhoneNumberSpaceVerticalFilled : Dimension(
            "input-phone-number--space-vertical-filled",
            Category.COMPONENT,
            8
        )

        object InputPhoneNumberSpaceVerticalFilledSmall : Dimension(
            "input-phone-number--space-vertical-filled-small",
            Category.COMPONENT,
            4
        )

        object InputPhoneNumberSpaceVerticalSmall : Dimension(
            "input-phone-number--space-vertical-small",
            Category.COMPONENT,
            12
        )

        object InputSpaceBetweenIconText : Dimension(
            "input--space-between-icon-text",
            Category.COMPONENT,
            8
        )

        object InputSpaceBetweenValidationIconMessage : Dimension(
            "input--space-between-validation-icon-message",
            Category.COMPONENT,
            4
        )

        object InputSpaceHorizontal : Dimension(
            "input--space-horizontal",
            Category.COMPONENT,
            20
        )

        object InputSpaceHorizontalSmall : Dimension(
            "input--space-horizontal-small",
            Category.COMPONENT,
            16
        )

        object InputSpaceValidationIconVertical : Dimension(
            "input--space-validation-icon-vertical",
            Category.COMPONENT,
            2
        )

        object InputSpaceValidationTop : Dimension(
            "input--space-validation-top",
            Category.COMPONENT,
            6
        )

        /**
         * The plain input repeats the phone-number vertical values 16, 8, 4 and 12 one for one.
         */
        object InputSpaceVertical : Dimension(
            "input--space-vertical",
            Category.COMPONENT,
            16
        )

        object InputSpaceVerticalFilled : Dimension(
            "input--space-vertical-filled",
            Category.COMPONENT,
            8
        )

        object InputSpaceVerticalFilledSmall : Dimension(
            "input--space-vertical-filled-small",
            Category.COMPONENT,
            4
        )

        object InputSpaceVerticalSmall : Dimension(
            "input--space-vertical-small",
            Category.COMPONENT,
            12
        )

        object InputTextAreaBorderRadius : Dimension(
            "input-text-area--border-radius",
            Category.COMPONENT,
            4
        )

        object InputTextAreaBorderWidth : Dimension(
            "input-text-area--border-width",
            Category.COMPONENT,
            1
        )

        /**
         * This deprecated text-area accessory spacing is 12, while the phone-number equivalent is
         * 8, so the two are not interchangeable.
         */
        @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object InputTextAreaSpaceBetweenAccessoryText : Dimension(
            "input-text-area--space-between-accessory-text",
            Category.COMPONENT,
            12
        )

        object InputTextAreaSpaceBetweenValidationIconMessage : Dimension(
            "input-text-area--space-between-validation-icon-message",
            Category.COMPONENT,
            4
        )

        /**
         * The text-area family has no small variants for horizontal or vertical space, unlike the
         * plain and phone-number inputs.
         */
        object InputTextAreaSpaceHorizontal : Dimension(
            "input-text-area--space-horizontal",
            Category.COMPONENT,
            20
        )

        object InputTextAreaSpaceValidationIconVertical : Dimension(
            "input-text-area--space-validation-icon-vertical",
            Category.COMPONENT,
            2
        )

        object InputTextAreaSpaceValidationTop : Dimension(
            "input-text-area--space-validation-top",
            Category.COMPONENT,
            6
        )

        object InputTextAreaSpaceVertical : Dimension(
            "input-text-area--space-vertical",
            Category.COMPONENT,
            16
        )

        /**
         * The text-area filled vertical space is 8, half of its default 16, in line with the other
         * input families.
         */
        object InputTextAreaSpaceVerticalFilled : Dimension(
            "input-text-area--space-vertical-filled",
            Category.COMPONENT,
            8
        )


        enum class Category {
            // Enum ordinals follow declaration order, so inserting or reordering entries changes
            // `ordinal` and any sorting or persistence keyed on it. Comparing by `name` does not
            // depend on that order.
            FOUNDATIONAL,
            COMPONENT,
            BORDERRADIUS
        }
    }
}
