/*
 * Holds a game's modes, player limits and support flags, all nullable; toString prints them under
 * the label Features.
 */
package achievements3

internal data class GameFeatures(
  val modes: List<String>?,
  val maximumPlayers: Int?,
  val minimumPlayers: Int?,
  val requiresConnectivity: String?,
  val hasControllerSupport: String?,
) {
  override fun toString(): String =
    "Features(modes=$modes, maximumPlayers=$maximumPlayers, minimumPlayers=$minimumPlayers, requiresConnectivity=$requiresConnectivity, hasControllerSupport=$hasControllerSupport)"
}
