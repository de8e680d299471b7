/*
 * Fetches a profile's invites narrowed by a filter string through the GraphQL repository and saves
 * any returned list into the invites store. When the network is down it returns early and leaves
 * the store untouched.
 */
package social.invites

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.NetworkUtils
import db.InvitesStore
import graphql.FilteredInvitesQuery
import graphql.GraphQlFetcher
import graphql.GraphQlSource

object FilteredInvitesLoader {
	suspend fun loadFilteredInvites(
		profileGuid: String,
		context: Context,
		invitesStore: InvitesStore,
		source: GraphQlSource,
		filter: String): Unit {
            SocialUtils.dateFormat
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            // The cast throws if the source is not a GraphQlFetcher.
            val repository = (source as GraphQlFetcher).repository
            val result = if (repository == null) {
                NetflixResult.withError(-2, null as String?)
            } else {
				// The store is written only when this result carries data.
				FilteredInvitesQuery(repository, profileGuid, filter).execute()
            }
            (result as NetflixResult<*>).data?.let { invites ->
				invitesStore.store(
					invites as List<*>)
			}
    }
}
