/*
 * The two looks of a text link: primary or secondary colours.
 */
package com.netflix.hawkins.consumer.component.link

enum class LinkStyle {
    Primary,
    Secondary,
}
