/*
 * Immutable sheet header text, with start or centered alignment.
 */
package com.netflix.hawkins.consumer.component.sheet

public data class HawkinsSheetHeader(
  val text: String,
  val textAlignment: TextAlignment
) {
  public enum class TextAlignment {
    Start,
    Center
  }
}
