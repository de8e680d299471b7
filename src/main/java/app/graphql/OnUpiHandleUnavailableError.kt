/*
 * Holds the typename and an optional alert for an unavailable-handle error.
 */
package app.graphql

data class OnUpiHandleUnavailableError(
  val __typename: String,
  val alert: Alert?,
) {
  override fun toString(): String = "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
}
