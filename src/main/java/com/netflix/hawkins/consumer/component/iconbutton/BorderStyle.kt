/*
 * Chooses whether an icon button is drawn with a border or without one.
 */
package com.netflix.hawkins.consumer.component.iconbutton

enum class BorderStyle {
  Border,
  Borderless
}
