/*
 * Holds a game's release status, sunset info and game record, each optional, with value equality
 * across all three.
 */
package app.graphql

import app.graphql.schema.ReleaseStatus

class CurrentPlatformGame(
  val ngpReleaseStatus: ReleaseStatus?,
  val ngpGameSunset: GameSunset?,
  val game: Game?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is CurrentPlatformGame
      && ngpReleaseStatus == other.ngpReleaseStatus
      && ngpGameSunset == other.ngpGameSunset
      && game == other.game)

  override fun hashCode(): Int {
    // Null fields hash as 0, so all three null gives (0*31+0)*31+0 = 0.
    var result = ngpReleaseStatus?.hashCode() ?: 0
    result = result * 31 + (ngpGameSunset?.hashCode() ?: 0)
    result = result * 31 + (game?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpCurrentPlatformGame(ngpReleaseStatus=$ngpReleaseStatus, ngpGameSunset=$ngpGameSunset, game=$game)"
}
