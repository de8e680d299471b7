/*
 * Calls the game-facing APIs in a fixed order once the SDK's platform reports itself initialized,
 * or once a 20 s wait runs out, and prints each outcome on one line. Callback APIs go through
 * await, which turns the main looper until the callback fires. Direct calls go through show alone,
 * which also turns a thrown exception into printed text.
 */
package example

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * The game's calls to each API that NetflixGames.getInstance() hands out, through the platform that
 * the SDK's start created: two or more calls a job, and one harmless mistake that the SDK checks,
 * each result printed as the game gets it.
 */
object ApisScene {
    /** Waits for a callback's result, running the main looper as the host app's would run. */
    private fun <T> await(call: (Callback<T>) -> Unit): Any? {
        // The callback only completes the future; the loop below is what lets main-looper work run
        // so the callback can fire at all.
        val result = CompletableFuture<NetflixResult<T>>()
        call { result.complete(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The future is already done by this point, so a zero timeout never waits; otherwise the
        // caller gets a plain string instead of a NetflixResult, which is why the return type is
        // Any?.
        return if (result.isDone) result.get(0, TimeUnit.SECONDS) else "no answer in 10 s"
    }

    /** Prints what a call gives, or what it threw. */
    private fun show(label: String, call: () -> Any?) =
        println("$label -> ${runCatching(call).fold({ it }, { "threw $it" })}")

    fun run() {
        // The host shows what kills an SDK worker thread (a job that then never answers), then hands on.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is still called, so whatever the host did on an uncaught exception
        // still happens; the printed frame is the first one from com.netflix code, or null if
        // there is none.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("uncaught in ${thread.name}: $e at ${e.stackTrace.firstOrNull { it.className.startsWith("com.netflix") }}")
            previous?.uncaughtException(thread, e)
        }
        val games = NetflixGames.getInstance()
        val deadline = System.currentTimeMillis() + 20_000
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        // The wait stops on a missing platform, on initialization, or after 20 s, without failing;
        // the status line that follows shows which case occurred.
        while (platform != null && !platform.isInitialized() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        println("platform: created by the start: ${platform?.getName()} initialized=${platform?.isInitialized()} status=${platform?.initialize()?.getStatusCode()}")
        platform?.agents()?.agents?.values?.forEach { println("platform: agent ${it.getAgentName()} ready=${it.isReady()}") }

        // Each awaited call below can block for up to 10 s and they run one after another, so a
        // single silent job delays only its own line.
        show("access: requestPlayerAccess") { await { games.accessApi.requestPlayerAccess(it) } }
        show("access: getPlayerAuthorizationCode") { await { games.accessApi.getPlayerAuthorizationCode(it) } }
        // getCurrentProfile returns its value directly, so show prints the profile or the
        // exception rather than a NetflixResult.
        show("profiles: getCurrentProfile") { games.profilesApi.getCurrentProfile() }
        show("profiles: setPreferredLanguage(fr)") { await { games.profilesApi.setPreferredLanguage("fr", it) } }
        show("achievements: unlockAchievement(first_win)") { await { games.achievementApi.unlockAchievement("first_win", it) } }
        show("achievements: getAchievements") { await { games.achievementApi.getAchievements(it) } }
        show("leaderboards: getLeaderboardInfo(high_score)") { await { games.leaderboardsApi.getLeaderboardInfo("high_score", LeaderboardOption.CURRENT, it) } }
        // A board name other than the one above, so the printed result shows how the SDK answers a
        // name it may not know.
        show("leaderboards: getLeaderboardInfo(unknown)") { await { games.leaderboardsApi.getLeaderboardInfo("no_such_board", LeaderboardOption.CURRENT, it) } }
        show("stats: submitStatRecordNow(high_score 1200)") { await { games.statsApi.submitStatRecordNow(StatRecord("high_score", 1200), it) } }
        show("stats: getAggregatedStat(high_score)") { await { games.statsApi.getAggregatedStat("high_score", it) } }
        show("blobs: writePlayerBlob(save1)") { await { games.blobStoreApi.writePlayerBlob("save1", BlobContainer("level 3".toByteArray()), it) } }
        show("blobs: getPlayerBlobs") { await { games.blobStoreApi.getPlayerBlobs(it) } }
        // No blob by this name is written in this run, so the result shows the read of an absent
        // blob.
        show("blobs: readPlayerBlob(missing)") { await { games.blobStoreApi.readPlayerBlob("missing", it) } }
        show("social: getFriends") { await { games.socialApi.getFriends(it) } }
        show("social: removeFriend(unknown)") { await { games.socialApi.removeFriend("no_such_player", it) } }
        show("social: getPresenceInfo(unknown)") { await { games.socialApi.getPresenceInfo(listOf("no_such_player"), it) } }
        // These calls take no callback, so their line shows the return value or what was thrown.
        show("notifications: registerNotificationToken") { games.notificationsApi.registerNotificationToken("example-device-token") }
        show("notifications: handleNotificationEvent(RECEIVED)") { games.notificationsApi.handleNotificationEvent(NotificationEvent.RECEIVED, "{\"id\":\"n1\"}") }
        show("deep links: createDeepLink") { await { games.deepLinksApi.createDeepLink(DeepLinkConfig("level=3".toByteArray()), it) } }
        // An empty link string is passed to show how the SDK handles it directly in the call.
        show("deep links: handleDeepLink(empty)") { games.deepLinksApi.handleDeepLink("", true) }
        show("sharing: showShareModal") { games.sharingApi.showShareModal(ShareModalConfig("Beat my score", "https://example.invalid/score")) }
        show("game configuration: getExperimentationPlayerConfig") { await { games.gameConfigurationApi.getExperimentationPlayerConfig(mapOf("level" to "3"), it) } }
    }
}
