/*
 * Pairs an optional AppType with an optional title string.
 */
package app.graphql

import app.graphql.schema.AppType

data class App(
    val type: AppType?,
    val title: String?,
)
