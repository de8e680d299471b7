package example

import app.graphql.LoginConfigurationQuery
import app.graphql3.ArtworkParams
import app.graphql3.GraphQlRepository
import auth.signin.LoginConfigLoader
import auth.signin.LoginConfigPoller
import com.apollographql.apollo.api.Optional
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.network.DiscoverySectionLoader
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import graphql.result.GraphQLFetcher
import kotlinx.coroutines.runBlocking
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParams

/**
 * The Apollo 3 scene: the login configuration with its country list, and a websocket access
 * token, fetched through the Apollo 3 repository from the stand-in server at [graphqlUrl]; and
 * discovery sections, a known carousel and an unknown cursor, through the platform's own repository.
 */
object Graphql3Scene {
    fun run(graphqlUrl: String) = runBlocking {
        val repository = GraphQlRepository(graphqlUrl)
        val data = repository.query(LoginConfigurationQuery()).data
        println("graphql3: login configuration ${data?.ngpLoginConfiguration}")
        println("graphql3: countries " + data?.countries?.joinToString { "${it.code} ${it.phoneCodePrefix} ${it.name?.value}" })
        println("graphql3: websocket token " + GraphQLFetcher(repository, "example-master-token").fetch())
        // Nothing in the program creates DiscoverySectionLoader (its discovery version has no caller); the
        // game hands it the platform's Apollo 3 repository, which sends to the endpoint setting's server.
        val platformRepository = NetflixPlatformProvider.getNetflixPlatform()!!.agents().graphQLRepository
        val artwork = ArtworkParams(ImageParams(artworkType = Optional.Present(ArtworkType.THUMBNAIL)),
            ImageParams(artworkType = Optional.Present(ArtworkType.BOXSHOT)))
        for (cursor in listOf("carousel:popular", "carousel:unknown")) {
            val result = DiscoverySectionLoader(platformRepository, artwork, null, cursor, null).fetchSection()
            val shown = if (result is DiscoverySectionResult.Success) {
                val entities = result.section.entities?.pinotEntityConnection
                "${result.status} ${entities?.totalCount} games: " + entities?.edges.orEmpty()
                    .joinToString { it.node?.pinotUIEntity?.pinotAppIconEntityTreatment?.unifiedEntity?.onGame?.title.toString() }
            } else {
                (result as DiscoverySectionResult.Failure).status.toString()
            }
            println("graphql3: discovery section $cursor -> $shown")
        }
        // Nothing in the program creates the older sign-in's LoginConfigLoader; the game hands it the platform's repository.
        var loaded: Any? = null
        val poller = LoginConfigPoller(platformRepository) { loaded = it }
        LoginConfigLoader(poller).load()
        println("graphql3: login configuration loader -> $loaded, ${poller.config?.countries?.size} countries")
    }
}
