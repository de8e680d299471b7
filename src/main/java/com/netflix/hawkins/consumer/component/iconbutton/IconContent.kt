/*
 * Holds what an icon button shows: a Hawkins icon, or a pictogram given as an Int drawable value.
 */
package com.netflix.hawkins.consumer.component.iconbutton

import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class IconContent {
    data class Icon(val image: HawkinsIcon) : IconContent()

    data class Pictogram(val drawable: Int) : IconContent()
}
