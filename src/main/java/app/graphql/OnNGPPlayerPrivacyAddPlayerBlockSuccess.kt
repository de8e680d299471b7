/*
 * Holds the optional id that was blocked by a successful add-player-block result.
 */
package app.graphql

data class OnNGPPlayerPrivacyAddPlayerBlockSuccess(
  val blockedId: String?,
) {
    override fun toString(): String = "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
}
