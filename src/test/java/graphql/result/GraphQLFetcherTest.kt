package graphql.result

import app.graphql3.GraphQlRepository
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.Graphql3Operations
import stubserver.StubServer

/** The websocket access token: vended for the MSL master token, refused without one. */
class GraphQLFetcherTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server here, and
     * stop() shuts it down afterwards.
     */
    private val server = StubServer()
    private val repository = GraphQlRepository(server.start() + "/graphql")

    @After
    fun stop() = server.shutdown()

    @Test
    fun vendsATokenForTheMasterToken() = runBlocking {
        val result = GraphQLFetcher(repository, "master-token").fetch()
        assertEquals(StatusCode.OK, result.status)
        assertEquals(Graphql3Operations.websocketTokens["master-token"], result.name)
    }

    @Test
    fun refusalAndNetworkErrorMapToTheirStatus() = runBlocking {
        assertEquals(StatusCode.ACCESS_TOKEN_DENIED, GraphQLFetcher(repository, "").fetch().status)
        // This is set only after the refusal check, so that first call still reached the server.
        server.offline = true
        assertEquals(StatusCode.NETWORK_ERROR, GraphQLFetcher(repository, "master-token").fetch().status)
    }
}
