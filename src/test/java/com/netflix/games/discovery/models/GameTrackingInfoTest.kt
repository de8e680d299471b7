/*
 * Round-trips GameTrackingInfo through its JSON text. It also checks that withExtra returns a copy
 * carrying the added key while the original gains none.
 */
package com.netflix.games.discovery.models

import com.netflix.games.cl.withExtra
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** The tracking info that the discovery page hands to the game details screen as JSON (GdpActivity's extra). */
@RunWith(SdkTestRunner::class)
class GameTrackingInfoTest {
    @Test
    fun trackingInfoWithoutTrackIdOrImageKeyReadsBackAsSent() {
        // The empty third value and the null last value must both survive toString and fromJson
        // for equals to hold.
        val sent = GameTrackingInfo(7, "game-7", "", 0, 0, null)
        val read = GameTrackingInfo.fromJson(sent.toString())
        assertEquals(sent, read)
    }

    @Test
    fun anExtraKeyLeavesTheTrackingInfoItWasAddedToAsItWas() {
        val game = GameTrackingInfo(7, "game-7", "request-1", 0, 0, null)
        assertEquals("store", game.withExtra("targetRedirect", "store").toJSONObject().getString("targetRedirect"))
        // game.toString() is the failure message, so a leaked key shows up in the printed JSON.
        assertFalse(game.toString(), game.toJSONObject().has("targetRedirect"))
    }
}
