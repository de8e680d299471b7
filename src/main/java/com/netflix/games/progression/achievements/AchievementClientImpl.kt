/*
 * Turns repository results into callback-based API calls. Each call launches on the IO dispatcher
 * by default, calls the repository, and logs the status. It then maps that status to a
 * NetflixResult and launches on the main dispatcher to deliver it. The class is its own
 * CoroutineScope, built from the constructor's context, so tests can pass a different dispatcher.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AchievementClientImpl(
    private val repository: AchievementsRepository,
    val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : AchievementsApi, CoroutineScope {

    override fun unlockAchievement(achievementId: String, callback: Callback<Achievement>) {

        launch {
            val unlockResult = repository.unlock(achievementId)

            logger.log(TAG, "unlockAchievement(unlockAchievementNow=${unlockResult.status}, callback=${unlockResult.achievement}")

            val achievement: NetflixResult<Achievement> =
                when (unlockResult.status) {
                    // A status of OK with a null achievement is still reported as error -1, the
                    // same code as ERROR_INTERNAL.
                    Status.OK ->
                        unlockResult.achievement?.let { NetflixResult.withData(it) }
                            ?: NetflixResult.withError(Status.ERROR_INTERNAL.code)

                    else -> NetflixResult.withError(unlockResult.status.code)
                }

            // This nested launch is a child of the IO coroutine and switches to the main
            // dispatcher, so the callback always runs there.
            launch(Dispatchers.Main) {
                callback.onResult(achievement)
            }
        }
    }

    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch {
            val achievements = repository.fetchAchievements()
            logger.log(TAG, "getAchievements(callback=${achievements.status}, ${achievements.achievements?.size})")
            val result: NetflixResult<List<Achievement>> =
                when (achievements.status) {
                    // This uses the same mapping as unlockAchievement: an OK status with a null
                    // list becomes -1, and anything else passes its status code through.
                    Status.OK ->
                        achievements.achievements?.let { NetflixResult.withData(it) }
                            ?: NetflixResult.withError(Status.ERROR_INTERNAL.code)

                    else -> NetflixResult.withError(achievements.status.code)
                }

            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.log(TAG, "showAchievementTray()")
        // Opening the tray is launched straight on the main dispatcher. It has no IO step and no
        // callback.
        launch(Dispatchers.Main) {
            repository.showTray()
        }
    }

    private companion object {
        const val TAG = "nf_achievementClientImpl"
    }
}
