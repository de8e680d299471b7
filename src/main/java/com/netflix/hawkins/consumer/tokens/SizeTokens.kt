/*
 * Size scales of the design system that a component's size maps to (icon buttons use Small and
 * Standard).
 */
package com.netflix.hawkins.consumer.tokens

object SizeTokens {
    enum class Scale {
        Small,
        Standard,
    }
}
