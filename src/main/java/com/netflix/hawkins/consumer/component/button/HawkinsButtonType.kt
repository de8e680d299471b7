/*
 * The Hawkins button types: each picks its own set of button colour tokens (brand red, primary,
 * secondary, supplemental outline, tertiary text-only).
 */
package com.netflix.hawkins.consumer.component.button

enum class HawkinsButtonType {
    Brand,
    Primary,
    Secondary,
    Supplemental,
    Tertiary,
}
