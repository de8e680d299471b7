/*
 * Models the GraphQL input for submitting a game moderation report as eight optional fields. Each
 * field is either Absent or present with a value or null. Equality and hashing cover all eight
 * fields in declaration order, so two inputs match only when every field agrees in both presence
 * and value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SubmitGameModerationInput(
  val gameId: Optional<String?> = Optional.Absent,
  val playerProfileId: Optional<String?> = Optional.Absent,
  val playerUCID: Optional<String?> = Optional.Absent,
  val gameHandle: Optional<String?> = Optional.Absent,
  val gameName: Optional<String?> = Optional.Absent,
  val reason: Optional<String?> = Optional.Absent,
  val isInappropriateBehavior: Optional<Boolean?> = Optional.Absent,
  val isInappropriateGameHandle: Optional<Boolean?> = Optional.Absent,
) {
  /**
   * Builds an input with all eight fields absent, so none of them is sent.
   */
  constructor() : this(Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent,
      Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent)

  /**
   * Absent and Present(null) are different Optional values, so an input that omits a field never
   * equals one that sends null for it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitGameModerationInput) return false
    if (gameId != other.gameId) return false
    if (playerProfileId != other.playerProfileId) return false
    if (playerUCID != other.playerUCID) return false
    if (gameHandle != other.gameHandle) return false
    if (gameName != other.gameName) return false
    if (reason != other.reason) return false
    if (isInappropriateBehavior != other.isInappropriateBehavior) return false
    if (isInappropriateGameHandle != other.isInappropriateGameHandle) return false
    return true
  }

  /**
   * Folds the eight field hashes with the multiply-by-31 step, so inputs that equals treats as
   * equal get equal hashes. If every field has hash h, the result is h times (31^7 + 31^6 + … +
   * 1). Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + playerProfileId.hashCode()
    result = 31 * result + playerUCID.hashCode()
    result = 31 * result + gameHandle.hashCode()
    result = 31 * result + gameName.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + isInappropriateBehavior.hashCode()
    result = 31 * result + isInappropriateGameHandle.hashCode()
    return result
  }

  /**
   * Prints each Optional wrapper as it stands, so an absent field and a null field show up
   * differently.
   */
  override fun toString(): String {
    return "SubmitGameModerationInput(gameId=$gameId, playerProfileId=$playerProfileId, playerUCID=$playerUCID, gameHandle=$gameHandle, gameName=$gameName, reason=$reason, isInappropriateBehavior=$isInappropriateBehavior, isInappropriateGameHandle=$isInappropriateGameHandle)"
  }
}
