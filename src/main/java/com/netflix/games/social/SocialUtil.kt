/*
 * Decides which social screens to open and converts backend social data into the app's own enums
 * and timestamps. Every open method calls isWebViewExperience to choose between a web view
 * launcher and a native activity. That check, and isFeatureEnabled, share one cached config in
 * socialUiHolder, which is filled the first time a GameFeaturesAgent can be found. getFeatureFlags
 * only returns loaded flags after one of those two checks has filled the cache. The conversion
 * helpers are pure mappings, except parseRfc3339ToUnixTime, which reuses one shared formatter.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.common.SocialUiConfig
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.ui.webview.WebViewActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.RelationshipEvidence
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Util class for Social Games JVM Layer.
 */

object SocialUtil {
    /**
     * Cached social UI config, null until isFeatureEnabled or isWebViewExperience finds a
     * GameFeaturesAgent; once set, both checks answer from it and skip the agent lookup.
     */
    private var socialUiHolder: SocialUiConfig? = null

    /**
     * Get [SocialFeatureFlags] instance for social, or default flags when none are loaded.
     *
     */
    fun getFeatureFlags(): SocialFeatureFlags {
        // While the cache is empty, a fresh default-constructed flags object is returned on every
        // call.
        return socialUiHolder?.featureFlags ?: SocialFeatureFlags()
    }

    /**
     * Opens the blocked players list.
     * @param context The Context used to open the blocked players list.
     */
    fun openBlockedPlayers(context: Context) {
        if (isWebViewExperience()) {
            WebViewActivity.startBlockedPlayers(context)
        } else {
            BlockedPlayersActivity.launch(context)
        }
    }

    /**
     * Opens the in-game player card, not as a dialog.
     * @param context The Context used to open the player card.
     * @param uniqueId The id of the player whose card is opened.
     */
    fun openPlayerCard(context: Context, uniqueId: String) {
        // Delegates with dialogMode false, so the native card opens as a full screen.
        openPlayerCard(context, uniqueId, false)
    }

    /**
     * Opens the in-game player card.
     * @param context The Context used to open the player card.
     * @param uniqueId The id of the player whose card is opened.
     * @param dialogMode true/false indicating whether the card should be shown as a dialog
     */
    fun openPlayerCard(
        context: Context,
        uniqueId: String,
        dialogMode: Boolean
    ) {
        if (isWebViewExperience()) {
            WebViewActivity.startPlayerAction(context, uniqueId)
        } else {
            // The web view branch ignores dialogMode; only the native card honours it.
            InGameSocialActivity.start(
                context,
                uniqueId,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.SOCIAL_PLAYER,
                dialogMode
            )
        }
    }

    /**
     * Opens the Block confirmation bottomsheet
     * @param context The Context used to open the confirmation.
     * @param uniqueId The id of the player to block.
     */
    fun openBlockConfirmationBottomSheet(context: Context, uniqueId: String) {
        if (isWebViewExperience()) {
            WebViewActivity.startBlockPlayer(context, uniqueId)
        } else {
            // Block confirmation always opens in dialog mode, reusing the player card activity
            // with a different view id.
            InGameSocialActivity.start(
                context,
                uniqueId,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION,
                true
            )
        }
    }

    /**
     * Opens the Report player confirmation bottomsheet
     * @param context The Context used to open the confirmation.
     * @param reportData The value passed on to the report confirmation.
     */
    fun openReportPlayerConfirmationBottomSheet(context: Context, reportData: String) {
        if (isWebViewExperience()) {
            WebViewActivity.startReportPlayer(context, reportData)
        } else {
            // reportData goes in the same argument slot that the other launches use for the player
            // id.
            InGameSocialActivity.start(
                context,
                reportData,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION,
                true
            )
        }
    }

    private const val RFC3339_TIME_PARSER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * A single formatter is shared by every parse call, so its timezone is set again inside each
     * call before parsing.
     */
    private val rfc3339Format = SimpleDateFormat(RFC3339_TIME_PARSER, Locale.US)
    private const val DEFAULT_TIME = 1689231600000L

    /**
     * Parses an RFC 3339 timestamp. The formatter is set to UTC, so the result does not
     * depend on the device's timezone. Returns [DEFAULT_TIME] when parsing fails.
     */
    @JvmStatic
    fun parseRfc3339ToUnixTime(rfc3339: String): Long {
        // Because the pattern treats the trailing Z as a literal, the zone must come from the
        // formatter; without UTC the result would shift with the device timezone.
        rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date = rfc3339Format.parse(rfc3339)
            // Date.time is milliseconds since the epoch.
            return date.time
        } catch (e: Exception) {
            Log.e("nf_friendsUtil", "convertRfc3339ToUnixTime exception $rfc3339", e)
        }
        // Reached when parse throws on malformed input; the error is logged together with the
        // input string.
        return DEFAULT_TIME
    }

    /**
     * Only ONLINE maps to ONLINE; every other value, including unknown ones, maps to OFFLINE.
     */
    @JvmStatic
    internal fun presenceStatusOf(status: ExternalControllerDisconnected): PresenceStatus = if (status == ExternalControllerDisconnected.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

    @JvmStatic
    internal fun availabilityOf(
        presenceStatus: PresenceStatus
    ): PlayerStatus = when (presenceStatus) {
        // Any PresenceStatus other than ONLINE or OFFLINE falls to the else branch and becomes NA.
        PresenceStatus.ONLINE -> PlayerStatus.Available
        PresenceStatus.OFFLINE -> PlayerStatus.Away
        else -> PlayerStatus.NA
    }

    /**
     * Returns a time only when the player is ONLINE and a string is present; OFFLINE with a string
     * gives null, and ONLINE with null gives null. A string that fails to parse yields
     * DEFAULT_TIME, not null.
     */
    @JvmStatic
    internal fun lastSeenTime(presenceStatus: PresenceStatus, lastSeenTime: String?): Long? = lastSeenTime?.let {
        if (presenceStatus == PresenceStatus.ONLINE) lastSeenTime else null
    }?.let { parseRfc3339ToUnixTime(it) }

    @JvmStatic
    internal fun relationshipOf(
        evidenceTypes: List<WebViewGameplayEvent>,
        friendshipStatus: CompactConsolidatedLoggingEnvelope,
        blockStatus: SocialListFriendsStart
    ): SocialRelationship {
        // The BLOCKED check comes before the status mapping, so a FRIENDS status with BLOCKED here
        // still returns BLOCKED.
        if (blockStatus == SocialListFriendsStart.BLOCKED) {
            return SocialRelationship.BLOCKED
        }

        return when (friendshipStatus) {
            CompactConsolidatedLoggingEnvelope.NONE -> {
                // NONE becomes SUGGESTED only if SAME_ACCOUNT appears in evidenceTypes; NONE with
                // an empty list stays NONE.
                if (evidenceTypes.contains(WebViewGameplayEvent.SAME_ACCOUNT)) {
                    SocialRelationship.SUGGESTED
                } else {
                    SocialRelationship.NONE
                }
            }
            CompactConsolidatedLoggingEnvelope.FRIENDS -> SocialRelationship.CONNECTED
            CompactConsolidatedLoggingEnvelope.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            CompactConsolidatedLoggingEnvelope.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            // The when covers every constant exhaustively, so adding a constant to the source enum
            // forces a new branch here.
            CompactConsolidatedLoggingEnvelope.UNKNOWN__ -> SocialRelationship.NONE
        }
    }

    @JvmStatic
    internal fun evidenceOf(relationshipEvidence: RelationshipEvidence): List<SocialEvidence> {
        val evidences = mutableListOf<SocialEvidence>()
        evidences.addAll(
            relationshipEvidence.evidence.mapNotNull {
                // UNKNOWN__ types return null and are dropped by mapNotNull; for example,
                // [SAME_ACCOUNT, UNKNOWN__] becomes [SAME_ACCOUNT], and an empty evidence list
                // gives an empty result.
                when (it.type) {
                    WebViewGameplayEvent.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                    WebViewGameplayEvent.UNKNOWN__ -> null
                }
            }
        )

        // Also removes any NONE entries, so the result never contains NONE.
        return evidences.filterNot { it == SocialEvidence.NONE }
    }

    /**
     * Logs the given [SocialPlayerEntry] list
     */
    internal fun logEntries(
        entries: List<SocialPlayerEntry>?,
        currentProfileGuid: String,
        source: String?
    ) {
        // A null or empty list logs nothing, not even the separator line.
        if (!entries.isNullOrEmpty()) {
            Log.d(TAG, "--------------------------------------------------")
            Log.d(
                TAG,
                "CurrentProfile: $currentProfileGuid, entries.size = ${entries.size}, source = $source"
            )
            entries.forEach { item ->
                Log.d(
                    TAG,
                    "${item.ucid} : ${item.handle} - ${item.relationship}, ${item.notificationState} <--  ${item.profileGuid} "
                )
            }
        }
    }

    /**
     * Check if feature flag is on
     */
    internal fun isFeatureEnabled(): Boolean {
        // A cached value answers directly; otherwise the config is fetched from the agent and
        // cached for later calls.
        val cachedEnabled = socialUiHolder?.isEnabled
        if (cachedEnabled != null) {
            return cachedEnabled
        }

        // When the platform, its agent provider or the agent is missing, this returns false and
        // the cache stays empty, so the next call tries the lookup again.
        val agent = NetflixPlatformProvider.getNetflixPlatform()
            ?.agentProvider
            ?.getAgent("GameFeaturesAgent")
            ?: return false

        val holder = (agent as GameFeaturesAgent).socialUiConfig
        // Storing the holder here also serves isWebViewExperience and getFeatureFlags.
        socialUiHolder = holder
        val isEnabled = holder.isEnabled
        Log.d(TAG, "isFeatureEnabled $isEnabled")
        return isEnabled!!
    }

    @JvmStatic
    fun isWebViewExperience(): Boolean {
        // Uses the same cache and lookup as isFeatureEnabled; with no agent available, the native
        // screens are chosen.
        val socialUiExperience = socialUiHolder?.uiExperience
        if (socialUiExperience != null) {
            Log.d(TAG, "socialUiExperience $socialUiExperience")
            return SocialUiExperience.WEBVIEW == socialUiExperience
        }

        val agent = NetflixPlatformProvider.getNetflixPlatform()
            ?.agentProvider
            ?.getAgent("GameFeaturesAgent")
            ?: return false

        val holder = (agent as GameFeaturesAgent).socialUiConfig
        socialUiHolder = holder
        val uiExperience = holder.uiExperience
        Log.d(TAG, "socialUiExperience $uiExperience")
        return SocialUiExperience.WEBVIEW == uiExperience
    }

    private const val TAG = "nf_socialUtil"
}
