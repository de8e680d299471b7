/*
 * The acknowledgement of a moderation warning (AcknowledgeModerationWarningRequest, which the user
 * agent runs for the current profile) through the SDK's GraphQL client to the stand-in server: the
 * game access check refuses a warned profile and lists its warning, the acknowledgement gives the
 * warning's id, and afterwards the check lets the profile play and a second acknowledgement gets
 * the server's error. No player signs in here (the device ESN stays hidden), so the requests get
 * the SDK's client pointed at the stand-in.
 */
package com.netflix.mediaclient.service.user.requests

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.graphQlOnlyUserAgent
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.service.user.game.access.CheckGameAccessRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AccessOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class AcknowledgeModerationWarningRequestTest {
    private val server = StubServer()
    private val url = server.start()
    private val access = StubServer.services.filterIsInstance<AccessOperations>().single()
    private val account = access.accounts.first { it.member }
    private val profile = account.profiles.first()

    private val client = sdkGraphQlClient(url)
    private val userAgent = graphQlOnlyUserAgent(client, "CheckGameAccessRequest")

    @After
    fun stop() {
        profile.activeEnforcement = null
        access.signedIn = null
        access.currentProfile = null
        server.shutdown()
    }

    @Test
    fun anAcknowledgedWarningIsNoLongerListedAndTheProfileMayPlay() {
        access.signedIn = account
        val switch = JSONObject().put("operationName", "ProfileSwitch").put("variables", JSONObject().put("profileGuid", profile.guid))
        val token = server.graphql(switch, viaMsl = false).getJSONObject("data").getJSONObject("ngpProfileSwitch")
            .getJSONObject("accessToken").getString("token")
        val warning = AccessOperations.Enforcement("Warning")
        profile.activeEnforcement = warning
        fun checkAccess() =
            runBlocking { CheckGameAccessRequest(userAgent, profile.guid, null, token).checkAccess() } as GameAccessResult.Completed
        fun acknowledge() = runBlocking { AcknowledgeModerationWarningRequest(profile.guid, warning.enforcementId, client).execute() }

        val warned = checkAccess().moderation!!
        assertEquals("PROFILE_WARNED", warned.profileId)
        assertTrue(warned.message is ModerationMessage.Warning)

        assertEquals(warning.enforcementId, acknowledge().data)
        assertNull(checkAccess().moderation)
        assertEquals(-1, acknowledge().error?.code)
    }
}
