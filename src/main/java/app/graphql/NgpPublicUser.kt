/*
 * Models a result whose __typename tells which variant came back. All three variant fields are
 * nullable, so read __typename or null-check each field before using it.
 */
package app.graphql

data class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: PublicUser?,
    val onNGPPublicUserNotFoundError: OnNgpPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: PublicUserLookupError?
) {
    override fun toString(): String {
        return "NgpPublicUser(__typename=${__typename}, onNGPPublicUser=${onNGPPublicUser}, onNGPPublicUserNotFoundError=${onNGPPublicUserNotFoundError}, onNGPPublicUserLookupError=${onNGPPublicUserLookupError})"
    }
}
