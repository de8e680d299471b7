/*
 * Sends the SDK config GraphQL query through NetflixApolloConfig's HTTP engine to a stub server.
 * The engine is backed by a request queue with four network threads and no cache. One test parses
 * the server's answer. The other makes the server refuse with 503 and then go offline, and checks
 * that each failure comes back as an ApolloNetworkException. That exception wraps an IOException
 * whose cause carries the matching StatusCode. The server and queue start when the test instance
 * is built and are stopped after each test.
 */
package com.netflix.mediaclient.service.request

import android.os.Looper
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.android.volley.RequestQueue
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.GraphQlRequestComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class DataRequestQueueTest {
    private val server = StubServer()
    private val url = server.start()
    /**
     * NoCache means no send can be answered from a stored response, so each one goes to the
     * network.
     */
    private val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 4).apply { start() }
    private val config = NetflixApolloConfig("$url/graphql", queue)

    @After
    fun stop() {
        queue.stop()
        server.shutdown()
    }

    /** Sends the config query through the queue; failures come back on the main looper, which the test turns. */
    private fun send(): Result<String> {
        val http = GraphQlRequestComposer(config.serverUrl()).compose(ApolloRequest.Builder(SdkConfigQuery()).build())
        // Runs on the IO dispatcher so this thread stays free to turn the main looper. runCatching
        // turns a failure into a Result instead of failing the coroutine.
        val call = CoroutineScope(Dispatchers.IO).async { runCatching { config.httpEngine().execute(http).body!!.readUtf8() } }
        // Waits at most 20 seconds. If the call is still running then, getCompleted throws
        // IllegalStateException.
        val until = System.currentTimeMillis() + 20_000
        while (!call.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return call.getCompleted()
    }

    private fun failureCode(result: Result<String>): StatusCode {
        val error = result.exceptionOrNull()
        assertTrue("$error", error is ApolloNetworkException)
        // The status sits two causes deep, inside the IOException and then the StatusCodeError.
        // Any other shape fails a cast with ClassCastException.
        return ((error!!.cause as java.io.IOException).cause as StatusCodeError).statusCode
    }

    @Test
    fun graphQlOperationReachesTheServerAndItsAnswerIsParsed() {
        val answer = send().getOrThrow()
        val config = SdkConfigQuery().parseResponse(okio.Buffer().writeUtf8(answer).jsonReader()).dataOrThrow().ngpSdkConfig
        // The stub records each operation it answers. Exactly one, named NgpSdkConfig, shows the
        // query went out once.
        assertEquals("NgpSdkConfig", server.operations.single().name)
        assertEquals(true, config.ngpSocialFeatureFlags?.friends?.enabled)
    }

    @Test
    fun serverRefusalAndNoNetworkFailTheRequestWithTheirStatus() {
        server.refuseWith = 503
        assertEquals(StatusCode.SERVER_ERROR, failureCode(send()))
        server.refuseWith = null
        server.offline = true
        assertEquals(StatusCode.NO_CONNECTIVITY, failureCode(send()))
        // Neither the 503 refusal nor the offline case leaves a recorded operation.
        assertTrue(server.operations.isEmpty())
    }
}
