package example

import app.graphql.LoginConfigurationQuery
import app.graphql3.GraphQlRepository
import graphql.result.GraphQLFetcher
import kotlinx.coroutines.runBlocking

/**
 * The graphql3 part's scene: the login configuration with its country list, and a websocket access
 * token, fetched through the Apollo 3 repository from the stand-in server at [graphqlUrl].
 */
object Graphql3Scene {
    fun run(graphqlUrl: String) = runBlocking {
        val repository = GraphQlRepository(graphqlUrl)
        val data = repository.query(LoginConfigurationQuery()).data
        println("graphql3: login configuration ${data?.ngpLoginConfiguration}")
        println("graphql3: countries " + data?.countries?.joinToString { "${it.code} ${it.phoneCodePrefix} ${it.name?.value}" })
        println("graphql3: websocket token " + GraphQLFetcher(repository, "example-master-token").fetch())
    }
}
