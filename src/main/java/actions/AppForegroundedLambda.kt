/*
 * Turns an app-foregrounded signal into an owner sync tagged with the reason "app_foregrounded".
 */
package actions

internal class AppForegroundedLambda(private val owner: AchievementDaoImpl) {
    suspend operator fun invoke() {
        owner.syncWithReason("app_foregrounded")
    }
}
