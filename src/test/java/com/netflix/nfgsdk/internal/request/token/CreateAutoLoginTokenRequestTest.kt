/*
 * The auto-login token that the menu's Account settings entry opens its page with
 * (CreateAutoLoginTokenRequest, which MenuSettingsRepository runs with the user agent) through the
 * SDK's GraphQL client to the stand-in server: a signed-in profile gets a fresh token that the
 * server keeps for that profile, and without a profile the server's refusal gives no token. No
 * player signs in here (the device ESN stays hidden), so the request gets a user agent that holds
 * only the SDK's client.
 */
package com.netflix.nfgsdk.internal.request.token

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.graphQlOnlyUserAgent
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.request.RequestStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AccessOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class CreateAutoLoginTokenRequestTest {
    private val server = StubServer()
    private val url = server.start()
    private val access = StubServer.services.filterIsInstance<AccessOperations>().single()

    private val client = sdkGraphQlClient(url)
    private val userAgent = graphQlOnlyUserAgent(client, "CreateAutoLoginTokenRequest")

    @After
    fun stop() {
        access.currentProfile = null
        server.shutdown()
    }

    private fun createToken() =
        runBlocking { CreateAutoLoginTokenRequest(userAgent, TokenScope.ACCOUNT_LITE_SESSION_TRANSFER).createAutoLoginTokenRequest() }

    @Test
    fun aSignedInProfileGetsAFreshTokenAndNoProfileGetsNone() {
        val profile = access.accounts.first().profiles.first()
        access.currentProfile = profile
        val first = createToken()
        val second = createToken()
        assertEquals(RequestStatus.Ok, first.status)
        assertSame(profile, access.autoLoginTokens[first.token])
        assertNotEquals(first.token, second.token)
        assertEquals("ACCOUNT_LITE_SESSION_TRANSFER", server.operations.last().variables.getString("tokenScope"))

        access.currentProfile = null
        val refused = createToken()
        assertEquals(RequestStatus.ServerInternalError, refused.status)
        assertNull(refused.token)
    }
}
