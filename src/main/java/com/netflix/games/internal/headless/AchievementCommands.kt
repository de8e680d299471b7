/*
 * Runs achievement commands that arrive as broadcasts: unlock, show the panel, delete one
 * achievement, clear the database, or list achievements. Registration and the wait for platform
 * initialization come from HeadlessCommands. Each handled broadcast then builds achievement
 * components from the GameFeaturesAgent, waits for the UserAgent to be ready, and only then
 * dispatches on the intent action. A list request is answered with a separate
 * GET_ACHIEVEMENTS_COMPLETE broadcast that carries one Bundle per achievement.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.awaitAgentReady
import com.netflix.mediaclient.service.user.UserAgent

object AchievementCommands : HeadlessCommands("nf_AchievementCommands") {

    /**
     * GET_ACHIEVEMENTS_COMPLETE is not passed to intentFilters, so it is only ever sent as the
     * reply to GET_ACHIEVEMENTS, never received.
     */
    object Action {
        const val UNLOCK = "com.netflixgames.HEADLESS_UNLOCK"
        const val SHOW_PANEL = "com.netflixgames.HEADLESS_SHOW_PANEL"
        const val DELETE = "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE"
        const val GET_ACHIEVEMENTS = "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"
        const val GET_ACHIEVEMENTS_COMPLETE =
            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE"
        const val DB_CLEAR = "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"
    }

    /**
     * NAME is read as an incoming extra for UNLOCK and DELETE, and is also a key inside each reply
     * Bundle.
     */
    object Extra {
        const val ACHIEVEMENT_INFOS = "achievementInfos"
        const val NAME = "name"
        const val TITLE = "title"
        const val UNLOCKED_ICON_URL = "unlockedIconUrl"
        const val LOCKED_ICON_URL = "lockedIconUrl"
    }

    /**
     * Each action gets its own single-action IntentFilter, and register registers the same
     * receiver once per filter.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            Action.UNLOCK,
            Action.GET_ACHIEVEMENTS,
            Action.SHOW_PANEL,
            Action.DELETE,
            Action.DB_CLEAR,
        ).map(::IntentFilter)
    }

    /**
     * The components are created anew on every call. The `as` cast throws if the named agent is
     * missing or has another type.
     */
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        val components =
            (platform.agents().getAgentByName("GameFeaturesAgent") as GameFeaturesAgent)
                .createAchievementComponents()

        val database = components.database
        val repository = components.repository

        // If there is no UserAgent, this throws inside the coroutine launched by the receiver, and
        // no action runs.
        val userAgent = requireNotNull(platform.agents().getAgent(UserAgent::class.java))

        // This wait comes before the action is checked, so even unmatched actions wait for the
        // UserAgent before returning.
        awaitAgentReady(userAgent)

        when (intent.action) {
            Action.UNLOCK -> {
                // The `!!` throws NullPointerException when the broadcast lacks the name extra.
                val name = intent.getStringExtra(Extra.NAME)!!
                Log.debug(
                    tag,
                    "debug: trying to unlock $name"
                )
                // The unlock finishes asynchronously, and its result only reaches onUnlockResult
                // for logging.
                NetflixGames.getInstance().achievementApi.unlockAchievement(
                    name,
                    ::onUnlockResult
                )
            }

            Action.DELETE -> {
                Log.debug(
                    tag,
                    "debug: trying to clear Achievements"
                )
                val name = intent.getStringExtra(Extra.NAME)!!
                // Both a current profile and a name extra are required, otherwise `!!` throws
                // before anything is deleted.
                database.deleteAchievement(userAgent.currentProfileGuid!!, name)
            }

            Action.DB_CLEAR -> {
                Log.debug(
                    tag,
                    "debug: trying to clear DB"
                )
                database.clear()
            }

            Action.GET_ACHIEVEMENTS -> {
                Log.debug(
                    tag,
                    "debug: tying to fetch Achievement list"
                )
                val response =
                    repository.fetchAchievements(userAgent.currentProfileGuid!!, null)
                val achievements = response.achievements
                val completeIntent =
                    Intent(Action.GET_ACHIEVEMENTS_COMPLETE)
                // When achievements is null, the reply is still sent but without the extra. An
                // empty list sends an empty ArrayList instead.
                achievements?.let { nonNullAchievements ->
                    val bundles =
                        nonNullAchievements.map {
                            Bundle().apply {
                                putString(Extra.NAME, it.name)
                                putString(Extra.TITLE, it.title)
                                putString(Extra.UNLOCKED_ICON_URL, it.unlockedIconUrl)
                                putString(Extra.LOCKED_ICON_URL, it.lockedIconUrl)
                            }
                        }
                    // This copies into an ArrayList because putParcelableArrayListExtra takes an
                    // ArrayList, and each Bundle is Parcelable.
                    val argument =
                        ArrayList(bundles)
                    completeIntent.putParcelableArrayListExtra(
                        Extra.ACHIEVEMENT_INFOS,
                        argument
                    )
                }
                context.sendBroadcast(completeIntent)
            }

            Action.SHOW_PANEL -> {
                Log.debug(
                    tag,
                    "debug: tying to show Achievement Panel"
                )
                NetflixGames.getInstance().achievementApi.showAchievementsPanel()
            }

            else -> return
        }
    }

    /**
     * This is the unlock callback. It only logs the result.
     */
    private fun onUnlockResult(result: NetflixResult<Achievement>) {
        Log.debug(tag, "debug: unlock result $result")
    }
}
