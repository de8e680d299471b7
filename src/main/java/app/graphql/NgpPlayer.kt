/*
 * Player lookup result holding the __typename string plus three nullable per-type variants.
 */
package app.graphql

data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
)
