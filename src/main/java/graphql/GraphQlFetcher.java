/*
 * Runs a GraphQL operation on the IO dispatcher through the repository, or returns an error result
 * at once when no repository is set.
 */
package graphql;

import com.netflix.games.NetflixResult;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GraphQlFetcher implements GraphQlSource {

    public GraphQLRepository repository;

    public final Object fetch(String operationName, String query, Continuation continuation) {
        GraphQLRepository graphQLRepository = this.repository;
        if (graphQLRepository == null) {
            return NetflixResult.Companion.withError(-2, null);
        }
        // withContext may return the coroutine suspension marker instead of a value, in which case
        // the result arrives through continuation.
        return BuildersKt.withContext(
                Dispatchers.getIO(),
                new FetchAction(new FetchRequest(graphQLRepository, operationName, query), null),
                continuation);
    }
}
