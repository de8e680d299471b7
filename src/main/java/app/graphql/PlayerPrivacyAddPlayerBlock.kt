/*
 * Holds the result of adding a player block: the concrete type name and four nullable outcome
 * variants. Any or all of the variants can be null, so callers must check each one. equals and
 * hashCode cover all five properties. toString names the result in schema style and lists each
 * variant, including null ones, in declaration order.
 */
package app.graphql

data class PlayerPrivacyAddPlayerBlock(
    val __typename: String,
    val onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacyAddPlayerBlockSuccess?,
    val onNGPPlayerPrivacy_SelfPlayerBlockError: SelfPlayerBlockError?,
    val onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacyDuplicatePlayerBlockError?,
    val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundError?,
) {
    override fun toString(): String =
        "NgpPlayerPrivacy_addPlayerBlock(__typename=${__typename}, onNGPPlayerPrivacy_AddPlayerBlockSuccess=${onNGPPlayerPrivacy_AddPlayerBlockSuccess}" +
            ", onNGPPlayerPrivacy_SelfPlayerBlockError=${onNGPPlayerPrivacy_SelfPlayerBlockError}, onNGPPlayerPrivacy_DuplicatePlayerBlockError=" +
            "${onNGPPlayerPrivacy_DuplicatePlayerBlockError}, onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=${onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError})"
}
