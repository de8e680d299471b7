package graphql

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** GraphQlFetcher's block on the IO dispatcher: it sends the request (the continuation that it is built with goes unused). */
class FetchAction(private val request: FetchRequest, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = request.execute()
}
