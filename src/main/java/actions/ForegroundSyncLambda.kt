/*
 * When invoked, runs the owner's syncer directly, with no sync reason attached.
 */
package actions

internal class ForegroundSyncLambda(private val owner: AchievementDaoImpl) {
    suspend operator fun invoke() {
        owner.syncer.sync()
    }
}
