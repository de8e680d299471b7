/*
 * Groups one game's details, summary, billboard, trailer, installation info and artwork under a
 * typename, all non-null. Equality compares the seven fields in declaration order and stops at the
 * first difference, and the hash folds them in the same order.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import achievements3.GameArtwork
import achievements3.GameBillboard
import achievements3.GameDetails
import achievements3.GameInstallationInfo
import achievements3.GameSummary
import achievements3.GameTrailer

@StabilityInferred(parameters = 0)
data class OnGame(
  val typename: String,
  val gameDetails: GameDetails,
  val gameSummary: GameSummary,
  val gameBillboard: GameBillboard,
  val gameTrailer: GameTrailer,
  val gameInstallationInfo: GameInstallationInfo,
  val gameArtwork: GameArtwork,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnGame) return false
    if (typename != other.typename) return false
    if (gameDetails != other.gameDetails) return false
    if (gameSummary != other.gameSummary) return false
    if (gameBillboard != other.gameBillboard) return false
    if (gameTrailer != other.gameTrailer) return false
    if (gameInstallationInfo != other.gameInstallationInfo) return false
    if (gameArtwork != other.gameArtwork) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash, so typename ends up weighted by
   * 31^6 and gameArtwork by 1; Int overflow wraps around, which does not harm a hash.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + gameDetails.hashCode()
    result = 31 * result + gameSummary.hashCode()
    result = 31 * result + gameBillboard.hashCode()
    result = 31 * result + gameTrailer.hashCode()
    result = 31 * result + gameInstallationInfo.hashCode()
    result = 31 * result + gameArtwork.hashCode()
    return result
  }

  /**
   * Prints every nested value through its own toString, so the output can be long.
   */
  override fun toString(): String {
    return "OnGame(__typename=$typename, gameDetails=$gameDetails, " +
        "gameSummary=$gameSummary, gameBillboard=$gameBillboard, " +
        "gameTrailer=$gameTrailer, gameInstallationInfo=$gameInstallationInfo, " +
        "gameArtwork=$gameArtwork)"
  }
}
