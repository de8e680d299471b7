/*
 * Holds the optional handle returned when setting a handle succeeds.
 */
package app.graphql

data class OnUPISetHandleSuccess(
  val handle: Handle2?,
)
