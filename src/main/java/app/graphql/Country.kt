/*
 * Country entry with a required code, optional phone prefix and name.
 */
package app.graphql

data class Country(
    val phoneCodePrefix: String?,
    val code: String,
    val name: Name?,
)
