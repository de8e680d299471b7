/*
 * Holds a __typename and an optional alert; toString prints both fields.
 */
package app.graphql

data class UpiHandleModerationError(
  val `__typename`: String,
  val alert: AlertItem?
) {
  override fun toString(): String =
      "OnUPIHandleModerationError(__typename=${`__typename`}, alert=$alert)"
}
