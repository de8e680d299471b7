/*
 * The four sizes a design-system icon is drawn at; each picks one of the icon's drawables.
 */
package com.netflix.hawkins.consumer.component.icon

enum class HawkinsIconSize {
    Small,
    Standard,
    Large,
    Jumbo,
}
