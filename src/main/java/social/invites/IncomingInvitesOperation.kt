/*
 * Fetches or syncs the current profile's incoming invites. fetchIncomingInvites runs the profile
 * query on the IO dispatcher and returns the result to the caller. syncIncomingInvites starts
 * ProfileInvitesLoader in a new IO scope so that results land in the invites store. Both read the
 * profile guid from the user agent, and both skip the query when there is no guid.
 */
package social.invites

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import db.InvitesStore
import graphql.GraphQlFetcher
import graphql.GraphQlSource
import graphql.ProfileInvitesQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingInvitesOperation(
    val context: Context,
    val userAgent: UserAgent?,
    val socialDbManager: InvitesStore,
    socialNetwork: GraphQlFetcher) {
    /**
     * Kept as the GraphQlSource interface, which is why the fetch path casts it back to
     * GraphQlFetcher to reach its repository.
     */
    val socialNetwork: GraphQlSource = socialNetwork

	suspend fun fetchIncomingInvites(): NetflixResult<*> {
        val profileGuid = userAgent?.getCurrentProfileGuid();
		// A null user agent or a null guid gives error -3 and no query runs.
		val result = if (profileGuid != null) {
			withContext(Dispatchers.IO) {
				val repository = (socialNetwork as GraphQlFetcher).repository
				(if (repository == null) {
					NetflixResult.withError(-2, null as String?)
				} else {
					ProfileInvitesQuery(repository, profileGuid).execute()
				}) as NetflixResult<*>
			}
		}
		else {
            Log.error("OperationGetIncomingInvites", "Profile guid not found when attempting to get incoming invites");
            NetflixResult.withError(-3, "Profile guid not found") as NetflixResult<*>
		}
        return result
	}

    fun syncIncomingInvites() {
        val profileGuid = userAgent?.getCurrentProfileGuid();
        if (profileGuid != null) {
            // The launched job is not kept, so callers cannot await or cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                instance.loadProfileInvites(profileGuid, context, socialDbManager, socialNetwork)
            }
        }
    }

	companion object  {
		@JvmField
        val instance: ProfileInvitesLoader = ProfileInvitesLoader
		@JvmField
        var xorKey: CharArray? = null

        // Decodes a string by XOR with a lazily generated key table
        @JvmStatic
        fun decryptString(s: String) : String {
			var v1 = 3
			// The key table is built once, on the first call, and shared by later calls. It has
			// 32767 entries, so input strings must not be longer than that.
			if (xorKey == null) {
				xorKey = CharArray(32767)
				for (i in 0 until 32767) {
					v1 = (v1 + (v1 xor i) + 88) % 63
					xorKey!![i] = v1.toChar()
				}
			}
			var encrypted = CharArray(s.length)
			val cs1 = s.toCharArray()
			for (i in 0 until s.length) {
				encrypted[i] = (encrypted[i].code + (cs1[i].code xor xorKey!![i].code)).toChar()
			}
			return String(encrypted);
        }
	}
}
