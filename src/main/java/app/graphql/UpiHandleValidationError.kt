/*
 * Validation error for a handle, carrying its concrete type name and an optional alert.
 */
package app.graphql

data class UpiHandleValidationError(
    val __typename: String,
    val alert: Alert2?,
) {
    override fun toString(): String = "OnUPIHandleValidationError(__typename=${__typename}, alert=$alert)"
}
