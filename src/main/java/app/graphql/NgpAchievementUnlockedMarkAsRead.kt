/*
 * Holds a typed result made of __typename plus three nullable outcome fields: one for success and
 * two for error cases.
 */
package app.graphql

data class NgpAchievementUnlockedMarkAsRead (
  val __typename: String,
  val onNGPAchievementMarkAsReadSuccess: MarkAsReadSuccess?,
  val onNGPAchievementUnknownAchievementError: AchievementUnknownError?,
  val onNGPAchievementAchievementLockedError: OnNGPAchievementLockedError?
) {
  /**
   * The printed names use underscores, such as NgpAchievement_unlockedMarkAsRead, so they differ
   * from the Kotlin property names.
   */
  override fun toString(): String =
      "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievementMarkAsReadSuccess" +
          ", onNGPAchievement_UnknownAchievementError=$onNGPAchievementUnknownAchievementError" +
          ", onNGPAchievement_AchievementLockedError=$onNGPAchievementAchievementLockedError)"
}
