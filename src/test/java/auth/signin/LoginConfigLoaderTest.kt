/*
 * Loads the login configuration twice through LoginConfigLoader and LoginConfigPoller, first with
 * the server up and then offline. It checks the kept configuration and the status each run
 * reports.
 */
package auth.signin

import app.graphql3.GraphQlRepository
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The older sign-in's login configuration load through the Apollo 3 repository from the stand-in. */
@RunWith(SdkTestRunner::class)
class LoginConfigLoaderTest {
    private val server = StubServer()
    private val repository = GraphQlRepository(server.start() + "/graphql")

    @After
    fun stop() = server.shutdown()

    @Test
    fun keepsTheServersConfigurationOrReportsANetworkError() {
        val results = mutableListOf<Status>()
        // The lambda records each reported status in order, so results[0] comes from the online
        // load and results[1] from the offline one.
        val poller = LoginConfigPoller(repository) { results.add(it) }
        runBlocking { LoginConfigLoader(poller).load() }
        assertEquals("stub-flow", poller.config!!.ngpLoginConfiguration!!.flowKey)
        server.offline = true
        val offline = LoginConfigPoller(repository) { results.add(it) }
        runBlocking { LoginConfigLoader(offline).load() }
        assertNull(offline.config)
        // assertSame requires the very CommonStatus.OK instance, not just an equal status.
        assertSame(CommonStatus.OK, results[0])
        assertEquals(StatusCode.NETWORK_ERROR, results[1].statusCode)
    }
}
