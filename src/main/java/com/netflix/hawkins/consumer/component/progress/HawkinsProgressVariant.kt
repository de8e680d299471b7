/*
 * The colour variants of the circular progress indicator: the brand colour or the standard one.
 */
package com.netflix.hawkins.consumer.component.progress

enum class HawkinsProgressVariant {
    Brand,
    Standard,
}
