/*
 * Carries an access check result: its __typename and nullable per-type fields.
 */
package app.graphql

data class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: NgpAccess?,
    val onNGPAccessDeniedError: AccessDeniedError?,
)
