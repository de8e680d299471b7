/*
 * Runs SetHandleRequest against a StubServer through a user agent that holds only the SDK's
 * GraphQL client. It runs once before and once after the server's AccessOperations has a current
 * profile. Each test instance starts its own server in its field initializers, and stop shuts it
 * down after the test.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.graphQlOnlyUserAgent
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AccessOperations
import stubserver.StubServer

/** The set-handle mutation through the SDK's Apollo client to the stand-in server, and the outcome read by its __typename. */
@RunWith(SdkTestRunner::class)
class SetHandleRequestTest {
    private val server = StubServer()
    private val url = server.start()
    private val access = StubServer.services.filterIsInstance<AccessOperations>().single()

    /** The user agent as SetHandleRequest uses it: only its GraphQL client, the SDK's own. */
    private val client = sdkGraphQlClient(url)
    private val userAgent = graphQlOnlyUserAgent(client, "SetHandleRequest")

    @After
    fun stop() = server.shutdown()

    @Test
    fun handleIsSetForTheSignedInProfileAndAServerErrorIsReported() = runBlocking {
        // No current profile is set yet, so the server refuses and the request reports
        // ServerInternalError with no handle.
        val refused = SetHandleRequest(userAgent, "neo").setHandle()
        assertEquals(HandleStatus.ServerInternalError, refused.status)
        assertNull(refused.handle)

        // Setting the first account's first profile as current lets the same request succeed.
        access.currentProfile = access.accounts.first().profiles.first()
        val result = SetHandleRequest(userAgent, "neo").setHandle()
        assertEquals(HandleStatus.Ok, result.status)
        // The returned full handle equals the profile's handle as the server keeps it, and the
        // server's last recorded operation carries "neo" as its handle variable.
        assertEquals(access.currentProfile!!.handle, result.handle?.fullHandle)
        assertEquals("upiSetHandle", server.operations.last().name)
        assertEquals("neo", server.operations.last().variables.getString("handle"))
    }
}
