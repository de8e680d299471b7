/*
 * Loads a profile's invites from the GraphQL repository and stores the returned list.
 * IncomingInvitesOperation uses it on its sync path. It returns without fetching when no network
 * is available.
 */
package social.invites

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.NetworkUtils
import db.InvitesStore
import graphql.GraphQlFetcher
import graphql.GraphQlSource
import graphql.ProfileInvitesQuery

object ProfileInvitesLoader {
	suspend fun loadProfileInvites(
		profileGuid: String,
		context: Context,
		invitesStore: InvitesStore,
		source: GraphQlSource) {
            SocialUtils.dateFormat
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            val repository = (source as GraphQlFetcher).repository
            // A missing repository gives error -2, and the store is written only when the result
            // carries data.
            val result = if (repository == null) {
                NetflixResult.withError(-2, null as String?)
            } else {
                ProfileInvitesQuery(repository, profileGuid).execute()
            }
            (result as NetflixResult<*>).data?.let { invites ->
				invitesStore.store(invites as List<*>)
			}
    }
}
