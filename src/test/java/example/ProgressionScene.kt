/*
 * Runs the scene inside runBlocking so the suspending use cases can be called in sequence. The
 * stub's single ProgressionOperations gets its achievements and current player before any call is
 * made. One in-memory Room database is shared by the unlock and load use cases, so the listing
 * reflects the unlocks. The leaderboard calls are callback-based and are turned into blocking
 * results by await. The end cursor of the top-entries page feeds the follow-up page request.
 */
package example

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.api.ApiClient
import com.netflix.games.config.SdkConfig
import com.netflix.games.logging.GamesLogger
import com.netflix.games.progression.ComposerGraphQLClient
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.usecase.LoadAchievementsUseCase
import com.netflix.games.progression.achievements.usecase.UnlockAchievementUseCase
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardsApiFactory
import com.netflix.games.service.leaderboards.LeaderboardsHttpClient
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import stubserver.ProgressionOperations
import stubserver.StubServer

/**
 * The progression scene: it runs the achievements and leaderboards jobs through the SDK's own
 * classes over the SDK's GraphQL request composer: two achievements are unlocked and listed, an unknown one gives its error; two players'
 * scores show in the top entries and around the player, and more entries come by cursor.
 */
object ProgressionScene {
    /**
     * A logger for ApiClient that drops debug, info and warn messages and prints only errors.
     */
    private object Printer : GamesLogger {
        override fun debug(key: String, lazyMessage: () -> String) {}
        override fun info(key: String, lazyMessage: () -> String) {}
        override fun warn(key: String, lazyMessage: () -> String) {}
        override fun error(key: String, lazyMessage: () -> String) = println("progression: $key ${lazyMessage()}")
    }

    /**
     * Turns a callback call into a blocking result. The future completes on the first callback,
     * and get throws TimeoutException if no callback arrives within 20 s.
     */
    private fun <T> await(call: (com.netflix.games.Callback<T>) -> Unit) =
        CompletableFuture<com.netflix.games.NetflixResult<T>>().also { f -> call { f.complete(it) } }.get(20, TimeUnit.SECONDS)

    fun run(server: StubServer) = runBlocking {
        val client = ComposerGraphQLClient(server.baseUrl)
        // single() throws when the stub has no ProgressionOperations or has more than one.
        val progression = StubServer.services.filterIsInstance<ProgressionOperations>().single()
        progression.defineAchievement("first_win", "First win")
        progression.defineAchievement("ten_wins", "Ten wins")
        progression.player = "player-1"

        // An in-memory database starts empty for each run, and its contents go away at close().
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AchievementDatabase::class.java).build()
        val config = object : SdkConfig {
            override val isUiEnabled = true
        }
        val remote = AchievementsRemoteSource(client)
        val unlock = UnlockAchievementUseCase("player-1", db, remote, config)
        // "no_such_achievement" is never defined on the stub, so its status shows the error path.
        listOf("first_win", "ten_wins", "no_such_achievement").forEach {
            val result = unlock.execute(it, "scene-$it")
            println("progression: unlockAchievement($it) -> ${result.status}")
        }
        // Reads from the same database the unlocks wrote to, together with the remote source.
        val listed = LoadAchievementsUseCase(db, remote, "player-1", config).execute("scene-list")
        println("progression: getAchievements -> $listed")
        db.close()

        // Two players' scores as the server has them summed.
        progression.stats["player-1"] = mutableMapOf("high_score" to 1200L)
        // The stats are keyed by player, then by stat name, holding the summed value.
        progression.stats["player-2"] = mutableMapOf("high_score" to 900L)
        val leaderboards = LeaderboardsApiFactory.create(LeaderboardsHttpClient(client), ApiClient(Printer))
        val current = LeaderboardOption.CURRENT
        println("progression: getLeaderboardInfo -> ${await { leaderboards.getLeaderboardInfo("high_score", current, it) }}")
        // With a count of 1 the page holds just one entry, so the cursor taken from it has further
        // entries after it.
        val top = await { leaderboards.getTopLeaderboardEntries("high_score", 1, current, it) }
        println("progression: getTopLeaderboardEntries(1) -> $top")
        println("progression: getPlayerCentricLeaderboardEntries(2) -> ${await { leaderboards.getPlayerCentricLeaderboardEntries("high_score", 2, current, it) }}")
        println("progression: getPlayerLeaderboardEntry -> ${await { leaderboards.getPlayerLeaderboardEntry("high_score", current, it) }}")
        // The !! operators throw if the top-entries call failed or returned no cursor.
        val cursor = top.data!!.endCursor!!
        println("progression: getMoreLeaderboardEntries(after $cursor) -> ${await { leaderboards.getMoreLeaderboardEntries("high_score", cursor, 5, FetchDirection.AFTER, current, it) }}")
        // This board has no stats on the stub, so this shows the error result.
        println("progression: getLeaderboardInfo(unknown) -> ${await { leaderboards.getLeaderboardInfo("no_such_board", current, it) }}")
    }
}
