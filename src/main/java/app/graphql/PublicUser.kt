/*
 * Couples a user id with that user's optional public identity.
 */
package app.graphql

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) {
  override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
}
