/*
 * Runs LoginConfigurationQuery through GraphQlRepository against a StubServer. One test checks
 * that the configuration fields and an added country come back; the other checks that an offline
 * server surfaces as ApolloNetworkException.
 */
package app.graphql3

import app.graphql.LoginConfigurationQuery
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubserver.Graphql3Operations
import stubserver.StubServer

/** The login configuration and country list, fetched through the Apollo 3 repository. */
class LoginConfigurationQueryTest {
    private val server = StubServer()
    private lateinit var repository: GraphQlRepository

    @Before
    fun start() {
        // Each test gets a fresh repository pointed at the server's address plus the /graphql
        // path.
        repository = GraphQlRepository(server.start() + "/graphql")
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun fetchesConfigurationAndCountriesTheServerKeeps() = runBlocking {
        // Graphql3Operations.countries is shared, so the added Japan entry is removed in finally
        // to leave other tests' lists unchanged.
        Graphql3Operations.countries.add(Triple("JP", "+81", "Japan"))
        try {
            val data = repository.query(LoginConfigurationQuery()).data!!
            assertEquals("stub-flow", data.ngpLoginConfiguration!!.flowKey)
            assertEquals(10000, data.ngpLoginConfiguration!!.recaptchaConfiguration!!.timeoutMs)
            // single fails if JP is missing or appears more than once.
            assertEquals("Japan", data.countries!!.single { it.code == "JP" }.name!!.value)
            // The server's last recorded operation must be this query, by name.
            assertEquals("NgpLoginConfiguration", server.operations.last().name)
        } finally {
            Graphql3Operations.countries.removeAt(Graphql3Operations.countries.lastIndex)
        }
    }

    @Test
    fun offlineServerIsANetworkError() = runBlocking {
        server.offline = true
        val error = runCatching { repository.query(LoginConfigurationQuery()) }.exceptionOrNull()
        // The message is the error's toString, so a failing run shows what was thrown instead, or
        // null when nothing was.
        assertTrue(error.toString(), error is ApolloNetworkException)
    }
}
