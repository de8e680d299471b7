/*
 * Wraps one nullable LocalizedDescription, so callers must handle its absence.
 */
package app.graphql

data class OnUPIHandleAvailable(
    val localizedDescription: LocalizedDescription?
)
