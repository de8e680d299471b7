/*
 * Runs DiscoverySectionLoader through a GraphQlRepository aimed at the StubServer's /graphql path,
 * with thumbnail and boxshot artwork params. A known carousel returns a page of games, and the
 * variables the loader sent are read back from the server's operations log. An unknown carousel,
 * an offline server and an HTTP 500 each come back as Failure with its own ResultStatus. Each test
 * instance gets a fresh server and repository, and stop shuts the server down.
 */
package com.netflix.games.discovery.network

import app.graphql3.ArtworkParams
import app.graphql3.GraphQlRepository
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ResultStatus
import stubserver.StubServer
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParams

/** A discovery section through the Apollo 3 repository from the stand-in, and how a failure is reported. */
class DiscoverySectionLoaderTest {
    private val server = StubServer()
    private val repository = GraphQlRepository(server.start() + "/graphql")
    private val artwork = ArtworkParams(ImageParams(artworkType = Optional.Present(ArtworkType.THUMBNAIL)),
        ImageParams(artworkType = Optional.Present(ArtworkType.BOXSHOT)))

    /**
     * pageCursor defaults to null so most calls leave it out, and the third constructor argument
     * is null in every call here.
     */
    private fun load(cursor: String, pageCursor: String? = null) =
        runBlocking { DiscoverySectionLoader(repository, artwork, null, cursor, pageCursor).fetchSection() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun pageAfterTheCursorOrNoDataForAnUnknownSection() {
        val page = (load("carousel:popular", pageCursor = "0") as DiscoveryNetwork.DiscoverySectionResult.Success)
            .section.entities!!.pinotEntityConnection
        assertEquals(listOf("Road Rally", "Word Garden"),
            page.edges!!.map { it.node!!.pinotUIEntity.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title })
        // last() is the request this load just sent, because loads run one at a time under
        // runBlocking.
        val sent = server.operations.last().variables
        // The test passes no page size, so 20 is what the loader sends by default.
        assertEquals(20, sent.getInt("pageSize"))
        // The THUMBNAIL params, the first of the two, are the ones sent as tileImageParams.
        assertEquals("THUMBNAIL", sent.getJSONObject("tileImageParams").getString("artworkType"))
        assertEquals(ResultStatus.ERROR_NO_DATA,
            (load("carousel:unknown") as DiscoveryNetwork.DiscoverySectionResult.Failure).status)
    }

    @Test
    fun networkFailureIsErrorNetworkAndARefusalErrorInternal() {
        server.offline = true
        assertEquals(ResultStatus.ERROR_NETWORK, (load("carousel:popular") as DiscoveryNetwork.DiscoverySectionResult.Failure).status)
        // offline is cleared before refuseWith is set, so the next load reaches the server and
        // gets the 500 answer rather than a network error.
        server.offline = false
        server.refuseWith = 500
        assertEquals(ResultStatus.ERROR_INTERNAL, (load("carousel:popular") as DiscoveryNetwork.DiscoverySectionResult.Failure).status)
    }
}
