/*
 * The game access check (CheckGameAccessRequest, which the game session agent runs for the
 * signed-in player) through the SDK's GraphQL client to the stand-in server: its member may play,
 * its former member is refused with the server's action, and a token it did not hand out forces a
 * logout. No player signs in here (the device ESN stays hidden), so the request gets a user agent
 * that holds only the SDK's client.
 */
package com.netflix.mediaclient.service.user.game.access

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.graphQlOnlyUserAgent
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.response.StatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AccessOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class CheckGameAccessRequestTest {
    private val server = StubServer()
    private val url = server.start()
    private val access = StubServer.services.filterIsInstance<AccessOperations>().single()

    private val client = sdkGraphQlClient(url)
    private val userAgent = graphQlOnlyUserAgent(client, "CheckGameAccessRequest")

    @After
    fun stop() = server.shutdown()

    /** The account signs in and picks its first profile at the stand-in, which hands out that profile's token. */
    private fun tokenOf(account: AccessOperations.StubAccount): String {
        access.signedIn = account
        val switch = JSONObject().put("operationName", "ProfileSwitch")
            .put("variables", JSONObject().put("profileGuid", account.profiles.first().guid))
        return server.graphql(switch, viaMsl = false).getJSONObject("data").getJSONObject("ngpProfileSwitch")
            .getJSONObject("accessToken").getString("token")
    }

    private fun checkAccess(account: AccessOperations.StubAccount, token: String) =
        runBlocking { CheckGameAccessRequest(userAgent, account.profiles.first().guid, null, token).checkAccess() }
            as GameAccessResult.Completed

    @Test
    fun theMemberMayPlayTheFormerMemberIsRefusedAndAnUnknownTokenIsLoggedOut() {
        val member = access.accounts.first { it.member }
        val memberToken = tokenOf(member)
        val granted = checkAccess(member, memberToken)
        assertEquals(StatusCode.OK, granted.response.getStatusCode())
        assertNull(granted.moderation)
        assertNull(granted.profileInfo)
        assertEquals("play-${member.profiles.first().guid}", granted.eventType)
        assertEquals(memberToken, server.operations.last().variables.getString("gamerAccessToken"))

        val former = access.accounts.first { !it.member }
        val refused = checkAccess(former, tokenOf(former)).moderation!!
        assertEquals("NEEDS_SIGNUP", refused.profileId)
        assertEquals(StatusCode.NGP_ACCESS_NEEDS_SIGNUP, StatusMapper.fromAccessCode(refused.profileId, refused.sessionToken).getStatusCode())

        val loggedOut = checkAccess(member, "gat-unknown")
        assertEquals(StatusCode.NGP_ACCESS_FORCE_LOGOUT, loggedOut.response.getStatusCode())
        assertNull(loggedOut.moderation)
    }
}
