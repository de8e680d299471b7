/*
 * Stateless helpers that turn GraphQL social data into local models: timestamps go through one
 * shared UTC formatter, presence time is kept only for online players, block, friendship and
 * evidence states fold into one stored relationship, and only same-account evidence is extracted.
 * A feature-flag query reads the game features agent.
 */
package com.netflix.games.social

import achievements3.SocialEvidenceFields
import app.graphql.schema.BlockedStatus
import app.graphql.schema.EvidenceKind
import app.graphql.schema.FriendshipStatus
import app.platform.agent.NetflixAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.netflix.games.social.db.SocialEvidence as EvidenceType
import com.netflix.games.social.db.SocialRelationship as ConnectionStatus

object SocialUtils {

    @JvmField
    val dateFormat = SimpleDateFormat("", Locale.US)

    @JvmStatic
    fun parseRfc3339(rfc3339DateTime: String): Long {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC") // UTC (GMT+0)

        // Returns epoch milliseconds; any parse failure, including a null result rejected by !!,
        // is logged and replaced by a fixed fallback value instead of propagating.
        return try {
            dateFormat.parse(rfc3339DateTime)!!.time
        } catch (e: Exception) {
            Log.errorFormat("nf_friendsUtil", "" + rfc3339DateTime, e)
            1689231600000L
        }
    }

    @JvmStatic
    fun presenceTimestamp(timestamp: String?, presence: PresenceStatus): Long? {
        // A timestamp is kept only for ONLINE players with a non-null string; e.g. an OFFLINE
        // player with a timestamp yields null.
        return if (presence == PresenceStatus.ONLINE) timestamp?.let { parseRfc3339(it) } else null
    }

    @JvmStatic
    fun resolveRelationship(socialEvidence: ArrayList<EvidenceKind>, friendshipStatus: FriendshipStatus, blockedStatus: BlockedStatus) : ConnectionStatus {
        // Blocking wins over every friendship state and evidence.
        if (blockedStatus == BlockedStatus.BLOCKED) return ConnectionStatus.BLOCKED

        return when (friendshipStatus) {
            // Only unconnected players sharing the account become suggestions; e.g. NOT_CONNECTED
            // with [SAME_ACCOUNT] gives SUGGESTED, with an empty list NONE.
            FriendshipStatus.NOT_CONNECTED -> if (socialEvidence.contains(EvidenceKind.SAME_ACCOUNT)) ConnectionStatus.SUGGESTED else ConnectionStatus.NONE
            FriendshipStatus.CONNECTED -> ConnectionStatus.CONNECTED
            FriendshipStatus.INCOMING_FRIEND_REQUEST -> ConnectionStatus.INCOMING_INVITE
            FriendshipStatus.OUTGOING_FRIEND_REQUEST -> ConnectionStatus.OUTGOING_INVITE
            FriendshipStatus.UNKNOWN__ -> ConnectionStatus.NONE
        }
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        // Any missing link in the platform or agent lookup leaves agent null, so the flag reads as
        // disabled.
        val agent = NetflixPlatformProvider.getNetflixPlatform()
            ?.agents()
            ?.agents
            ?.get("GameFeaturesAgent") as Agent?
        if (agent != null) {
            val enabled = (agent as NetflixAgent).dataSource.gameFeaturesEnabled
            Log.debug("nf_socialUtil", "isFeatureEnabled $enabled")
            return enabled
        }
        return false
    }

    @JvmStatic
    fun extractSameAccountEvidence(socialEvidenceFields: SocialEvidenceFields): ArrayList<EvidenceType> =
        socialEvidenceFields.fields.mapNotNull {
            // Only SAME_ACCOUNT maps to a stored evidence; every other kind becomes null and
            // mapNotNull drops it.
            when (it.kind()) {
                EvidenceKind.SAME_ACCOUNT -> EvidenceType.SAME_ACCOUNT
                else -> null
            }
        }.filter {
            it != EvidenceType.NONE
        } as ArrayList<EvidenceType>
}
