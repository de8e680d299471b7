/*
 * Carries an achievement name and an optional message; toString prints them under a fragment
 * label.
 */
package app.graphql

data class AchievementUnknownError(
  val achievementName: String,
  val message: String?
) {
  override fun toString(): String =
      "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
}
