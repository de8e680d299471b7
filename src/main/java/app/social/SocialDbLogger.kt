/*
 * Summarizes one profile's stored social entries into a single logging event. Each entry becomes a
 * SocialDbRecord, with its relationship mapped to a FriendshipStatus and its presence mapped
 * through PresenceMapper. The records are wrapped in SummarizeSocialDB with the current game play
 * session id and logged. The call is then recorded in the invites store under the same profile
 * guid.
 */
package app.social

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.mediaclient.service.NetflixPlatformProvider
import presence.PresenceMapper

class SocialDbLogger(
    private val socialManager: SocialManager,
    private val userProfileGuid: String
) {

    suspend operator fun invoke() {
        // An empty list still produces an event with an empty record array, and the call is still
        // recorded.
        val socialPlayerEntryList = socialManager.invitesStore.fetchEntries(userProfileGuid)

        val socialDBRecordList = mutableListOf<SocialDbRecord>()

        // We have to convert SnsState to FriendshipStatus
        socialPlayerEntryList.forEach { socialPlayerEntry ->
            socialDBRecordList.add(
                SocialDbRecord(
                    socialPlayerEntry.profileGuid,
                    when (socialPlayerEntry.relationship) {
                        // Seven states collapse to five statuses: NO_RELATIONSHIP and FOLLOWING
                        // both become notConnected, and FOLLOWED and AWAITING_MUTUAL both become
                        // inviteReceived.
                        SnsState.NO_RELATIONSHIP -> FriendshipStatus.notConnected
                        SnsState.FOLLOWING -> FriendshipStatus.notConnected
                        SnsState.INVITED -> FriendshipStatus.inviteSent
                        SnsState.FOLLOWED -> FriendshipStatus.inviteReceived
                        SnsState.AWAITING_MUTUAL -> FriendshipStatus.inviteReceived
                        SnsState.MUTUAL -> FriendshipStatus.connected
                        SnsState.BLOCKED -> FriendshipStatus.blocked
                    },
                    socialPlayerEntry.handle,
                    PresenceMapper.toPresenceStatus(socialPlayerEntry.presence),
                    socialPlayerEntry.ucid,
                )
            )
        }

        val discrete = SummarizeSocialDB(
            socialDBRecordList.toTypedArray(),
            NetflixPlatformProvider.gamePlaySessionId
        )
        Logger.logEvent(discrete)
        // Runs only after logEvent returns, so an exception thrown while logging skips this
        // record.
        socialManager.invitesStore.recordCall(userProfileGuid, "logSocialDb")
    }
}
