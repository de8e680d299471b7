/*
 * The settings menu's games logo (LocalizedLogoFetcher, which MenuSettingsRepository runs with the
 * user agent's GraphQL client) through the SDK's client to the stand-in server: the menu page's
 * global assets give the logo's artwork while the server keeps that video, and none without it.
 */
package com.netflix.nfgsdk.internal.logo

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.GraphqlOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class LocalizedLogoFetcherTest {
    private val server = StubServer()
    private val url = server.start()
    private val graphql = StubServer.services.filterIsInstance<GraphqlOperations>().single()
    private val fetcher = LocalizedLogoFetcher(sdkGraphQlClient(url))

    @After
    fun stop() {
        graphql.videos += 80148069
        server.shutdown()
    }

    @Test
    fun theMenuPageGivesTheLogoWhileTheServerKeepsIt() {
        assertEquals("$url/images/video-80148069.png", runBlocking { fetcher.fetchLogoUrl() })
        graphql.videos -= 80148069
        assertNull(runBlocking { fetcher.fetchLogoUrl() })
    }
}
