/*
 * Defines design tokens as a closed hierarchy of singleton objects, here all colour tokens. Each
 * object hands its hyphenated name, a category and a map from theme to colour up to the ColorToken
 * constructor once, when the object is first used, so no token carries mutable state. Callers pick
 * a token by its object, not by building one. Nothing depends on call order, since every value is
 * fixed in code.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every subtype lives in this package and module, and a `when` over HawkinsToken can be
 * exhaustive. Adding a new subtype breaks such a `when` until it is handled.
 */
sealed class HawkinsToken {

    // Colour tokens: each object passes its token name, its category and its colours for the
    // dark and light themes.
    sealed class ColorToken(
        val name: String,
        val category: Category,
        val colors: Map<Theme, Rgba>,
    ) : HawkinsToken() {

        /**
         * Each map is built with `mapOf` and holds exactly the pairs written. If a theme key were
         * listed twice, `mapOf` would keep only the last pair. The dark and light colours mirror
         * each other here: 255,255,255 and 0,0,0 share the same fourth value of 179.
         */
        object ActionListItemForegroundDescription : ColorToken(
            "action-list-item--foreground-description",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        /**
         * Declared among the token objects, but its position has no effect on them. Every object
         * shown in this file passes COMPONENT.
         */
        enum class Category {
            /**
             * Enum ordinals follow this declaration order, so reordering entries changes `ordinal`
             * and `compareTo`. It also changes the result of any sort on these values.
             */
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * Dark 43,184,113 and light 12,136,73 recur unchanged in the message-success and pin-code
         * success tokens. Changing one copy does not change the others.
         */
        object InputBorderSuccess : ColorToken(
            "input--border-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        /**
         * The same warning pair, 216,157,49 and 159,108,15, is repeated in the message-warning and
         * pin-code warning tokens.
         */
        object InputBorderWarning : ColorToken(
            "input--border-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        object InputForegroundDescription : ColorToken(
            "input--foreground-description",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        /**
         * Fully opaque counterpart of the description tokens. Filled text uses a fourth value of
         * 255, where description and label use 179.
         */
        object InputForegroundFilled : ColorToken(
            "input--foreground-filled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Disabled variants keep the same channels as the filled token and lower only the fourth
         * value, from 255 to 102. The label and pin-code disabled tokens follow the same pattern.
         */
        object InputForegroundFilledDisabled : ColorToken(
            "input--foreground-filled-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        object InputForegroundLabel : ColorToken(
            "input--foreground-label",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        object InputForegroundLabelDisabled : ColorToken(
            "input--foreground-label-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        /**
         * Holds the same values as InputForegroundFilled, even though it is a separate object with
         * its own name.
         */
        object InputForegroundMessageChecking : ColorToken(
            "input--foreground-message-checking",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Dark 235,57,66 and light 193,17,25 form the error pair, repeated in both pin-code error
         * tokens.
         */
        object InputForegroundMessageError : ColorToken(
            "input--foreground-message-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        object InputForegroundMessageSuccess : ColorToken(
            "input--foreground-message-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputForegroundMessageWarning : ColorToken(
            "input--foreground-message-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        /**
         * Unlike most tokens, both themes map to the identical grey 128,128,128 with fourth value
         * 179, so switching theme leaves this border unchanged.
         */
        object InputPinCodeBorder : ColorToken(
            "input-pin-code--border",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(128, 128, 128, 179),
                Theme.Light to Rgba(128, 128, 128, 179),
            ),
        )

        object InputPinCodeBorderError : ColorToken(
            "input-pin-code--border-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        /**
         * The focused border takes the opaque white or black foreground pair, not a grey like the
         * unfocused border.
         */
        object InputPinCodeBorderFocused : ColorToken(
            "input-pin-code--border-focused",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        object InputPinCodeBorderSuccess : ColorToken(
            "input-pin-code--border-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputPinCodeBorderWarning : ColorToken(
            "input-pin-code--border-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        object InputPinCodeForeground : ColorToken(
            "input-pin-code--foreground",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        object InputPinCodeForegroundDisabled : ColorToken(
            "input-pin-code--foreground-disabled",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102),
            ),
        )

        object InputPinCodeForegroundMessageError : ColorToken(
            "input-pin-code--foreground-message-error",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255),
            ),
        )

        object InputPinCodeForegroundMessageSuccess : ColorToken(
            "input-pin-code--foreground-message-success",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255),
            ),
        )

        object InputPinCodeForegroundMessageWarning : ColorToken(
            "input-pin-code--foreground-message-warning",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255),
            ),
        )

        /**
         * The themes differ in more than the channels: dark uses 22,22,22 with a fourth value of
         * 179, while light uses opaque 255,255,255.
         */
        object InputSurface : ColorToken(
            "input--surface",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(22, 22, 22, 179),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )

        object InputTextAreaForegroundDescription : ColorToken(
            "input-text-area--foreground-description",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        /**
         * Matches the plain opaque foreground pair: white for dark and black for light.
         */
        object LoaderSurfaceAndroid : ColorToken(
            "loader--surface-android",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * One fixed colour, 229,9,20,255, for both themes, so theme switching never changes it.
         */
        object LoaderSurfaceAndroidBrand : ColorToken(
            "loader--surface-android-brand",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255),
            ),
        )

        /**
         * Both themes share the grey channels 128,128,128 and differ only in the fourth value: 102
         * for dark and 51 for light.
         */
        object ModalBorder : ColorToken(
            "modal--border",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 51),
            ),
        )

        /**
         * Body text in the modal uses the 179 pair, while the headline token below uses 255. That
         * makes headline text the stronger of the two in either theme.
         */
        object ModalForeground : ColorToken(
            "modal--foreground",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179),
            ),
        )

        object ModalForegroundHeadline : ColorToken(
            "modal--foreground-headline",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255),
            ),
        )

        /**
         * Same channels as InputSurface, but the dark entry here has fourth value 255 rather than
         * 179. Merging the two tokens would change one of them.
         */
        object ModalSurface : ColorToken(
            "modal--surface",
            Category.COMPONENT,
            mapOf(
                Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(255, 255, 255, 255),
            ),
        )
    }
}
