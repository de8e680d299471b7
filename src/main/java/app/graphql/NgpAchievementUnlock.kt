/*
 * Represents one achievement unlock result. The __typename field names the concrete response type.
 * Each of the three nullable fields holds either the success variant or one of the error variants,
 * so callers test which field is non-null.
 */
package app.graphql

data class NgpAchievementUnlock(
    val __typename: String,
    val onNGPAchievement_UnlockSuccess: AchievementUnlockSuccess?,
    val onNGPAchievement_UnknownAchievementError: UnknownAchievementError?,
    val onNGPAchievement_ArchivedAchievementError: ArchivedAchievementError?
) {
    override fun toString(): String =
        "NgpAchievement_unlock(__typename=${__typename}, onNGPAchievement_UnlockSuccess=$onNGPAchievement_UnlockSuccess" +
            ", onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError" +
            ", onNGPAchievement_ArchivedAchievementError=$onNGPAchievement_ArchivedAchievementError)"
}
