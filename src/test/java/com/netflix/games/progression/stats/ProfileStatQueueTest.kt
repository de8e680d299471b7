/*
 * Checks that StatsClientImpl keeps a per-profile queue of stat submissions in Room and sends only
 * the current profile's rows. A proxied platform hands a proxied UserAgent to the client's
 * listener on registration. The current profile comes from a captured var, so changing it between
 * submissions changes the sender. Each step polls the server's summed totals and the queue. A send
 * that failed offline is detected by counting StatsException log lines, and it stays queued until
 * its profile submits again.
 */
package com.netflix.games.progression.stats

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.logging.StatsLogger
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import stubserver.ProgressionOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class ProfileStatQueueTest {
    /**
     * The proxy handler sees only the method name and arguments. Being inline and reified lets
     * T::class.java name the interface.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Polls every 20 ms for up to 10 s, then asserts once more so that a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun eachProfileSendsOnlyItsOwnQueueAndAStatQueuedOfflineGoesWithItsProfilesNextSend() {
        val server = StubServer()
        val url = server.start()
        try {
            val progression = StubServer.services.filterIsInstance<ProgressionOperations>().single()
            var profile = "A"
            val graphQl = sdkGraphQlClient(url)
            val agent = fake<UserAgent> { name, _ ->
                when (name) {
                    "getCurrentProfileGuid" -> profile
                    "graphQLClient", "getGraphQLClient" -> graphQl
                    "addListener" -> null
                    else -> error(name)
                }
            }
            // Any platform call other than addUserAgentListener fails. That call reports the agent
            // ready at once, inside the registration.
            val platform = fake<NetflixPlatform> { name, args ->
                check(name == "addUserAgentListener") { name }
                (args!![0] as UserAgentListener).onUserAgentReady(agent)
            }
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // allowMainThreadQueries is needed because queued() reads the DAO directly from the
            // test thread.
            val db = Room.inMemoryDatabaseBuilder(context, StatsDatabase::class.java).allowMainThreadQueries().build()
            val client = StatsClientImpl(fake<StatsLogger> { _, _ -> null }, context, platform, dbFactory = { _, _ -> db })
            val api = StatsApiImpl(client)
            fun total(player: String) = progression.stats[player]?.get("high_score")
            fun queued(player: String) = client.statsDb.getStatsForProfile(player).map { it.value }

            progression.player = "A"
            api.submitStatRecord(StatRecord("high_score", 10))
            waitFor { total("A") == 10L && queued("A").isEmpty() }

            server.offline = true
            // Baseline count of StatsException logs, so that the wait below notices only this
            // submission's failure.
            val failures = ShadowLog.getLogsForTag("nf_stats").count { it.msg.startsWith("StatsException") }
            api.submitStatRecord(StatRecord("high_score", 5))
            waitFor { ShadowLog.getLogsForTag("nf_stats").count { it.msg.startsWith("StatsException") } > failures }
            assertEquals(listOf(5L), queued("A"))

            server.offline = false
            profile = "B"
            progression.player = "B"
            api.submitStatRecord(StatRecord("high_score", 7))
            waitFor { total("B") == 7L && queued("B").isEmpty() }
            assertEquals(10L, total("A"))
            assertEquals(listOf(5L), queued("A"))

            profile = "A"
            progression.player = "A"
            api.submitStatRecord(StatRecord("high_score", 1))
            waitFor { queued("A").isEmpty() }
            // 16 = 10 from the first send, plus 5 queued offline, plus 1 now. A's queued row went
            // out with A's next send, and the server sums the values.
            assertEquals(16L, total("A"))
            assertEquals(7L, total("B"))
        } finally {
            server.shutdown()
        }
    }
}
