package social.invites

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.NetworkUtils
import db.InvitesStore
import graphql.GraphQlFetcher
import graphql.GraphQlSource
import graphql.InvitesQuery

object InvitesLoader {
    /**
    * Loads the invites of a profile from the provided GraphQL source and
    * stores them in the InvitesStore. Does nothing without a network.
    *
    * @param profileGuid The unique identifier for the profile.
    * @param context The context to check network availability.
    * @param invitesStore The store where invites are saved.
    * @param source The GraphQL source to fetch invites.
    */
	suspend fun loadInvites(
		profileGuid: String,
		context: Context,
		invitesStore: InvitesStore,
		source: GraphQlSource): Unit {
            SocialUtils.dateFormat
            // Without a network the store is left untouched and the caller gets no signal.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            // Only a GraphQlFetcher works here; any other GraphQlSource throws ClassCastException.
            val repository = (source as GraphQlFetcher).repository
            val result = if (repository == null) {
                NetflixResult.withError(-2, null as String?)
            } else {
                InvitesQuery(repository, profileGuid).execute()
            }
            (result as NetflixResult<*>).data?.let { invites ->
				invitesStore.store(invites as List<*>)
			}
    }
}
