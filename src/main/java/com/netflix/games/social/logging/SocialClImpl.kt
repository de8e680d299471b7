/*
 * Turns social-UI interactions with players into client-logging events and passes each one to the
 * injected ClLogger, then writes a debug line. The interactions are player cards shown, actions
 * chosen, cancelled or closed, rows shown, and plain selections. Every player event needs a
 * profile UCID: when it is null, the method warns and returns without logging. Otherwise
 * SocialDbRecordMapper turns the SocialPlayer and UCID into one record, and the event carries the
 * game-play session id read from NetflixPlatformProvider at call time. The only shared state is
 * the set of row keys already logged, so only row events depend on earlier calls.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The ClLogger defaults to DefaultClLogger; passing another one receives every event this class
 * builds.
 */
class SocialClImpl(private val logger: ClLogger = DefaultClLogger()) : SocialCl {
    /**
     * Keys (player list, row, view and player id) whose row event has been sent; it is only
     * added to, never cleared, so it grows
     * for the life of this instance.
     */
    private val loggedRowKeys = mutableSetOf<String>()

    override fun logSocialPlayerCardPresented(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        socialPlayer: SocialPlayer,
    ) {
        // The check runs before mapping, so no record is built and nothing reaches the logger for
        // a missing UCID; every player method below opens with the same guard.
        if (profileUcid == null) {
            Log.w(TAG, "logSocialPlayerCardPresented: profileUcid is null")
            return
        }

        val client_player = SocialDbRecordMapper.toSocialDbRecord(socialPlayer, profileUcid)

        // The session id is fetched on each call rather than stored, so each event carries
        // whatever session is current when it fires.
        logger.log(
            SocialPlayerCardPresented(
                NetflixPlatformProvider.getGamePlaySessionId(),
                parentView,
                client_player,
                appView,
                null,
                null,
            ),
        )

        Log.d(
            TAG,
            "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, " +
                "parentView = $parentView, socialPlayerCardPresented = $socialPlayer, " +
                "appView = $appView",
        )
    }

    override fun logSocialActionSelected(
        profileUcid: String?,
        parentView: AppView?,
        appView: AppView,
        socialPlayer: SocialPlayer,
        action: SocialAction,
    ) {
        if (profileUcid == null) {
            Log.w(TAG, "logSocialActionSelected: profileUcid is null")
            return
        }

        val client_player = SocialDbRecordMapper.toSocialDbRecord(socialPlayer, profileUcid)

        // Maps each SocialAction to the command the event records, e.g. INVITE becomes
        // SendFriendRequestCommand; with no else branch, a new SocialAction value will not compile
        // until it gets a branch here.
        val command: CommandValue? =
            when (action) {
                SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
                SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
                SocialAction.REPORT -> CommandValue.ReportPlayerCommand
                SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
                SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
                SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
                SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
                // INVITE_SENT has no command, so it reaches the warning branch below and produces
                // no event.
                SocialAction.INVITE_SENT -> null
            }

        // parentView may be null in this method, unlike the cancel and close methods, and is
        // passed to the event unchanged.
        if (command != null) {
            logger.log(
                SocialActionSelected(
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    client_player,
                    appView,
                    parentView,
                    command,
                    null,
                ),
            )

            Log.d(
                TAG,
                "logSocialActionSelected() called with: profileUcid = $profileUcid, " +
                    "parentView = $parentView, socialsPlayer = $socialPlayer, " +
                    "command = $command, ",
            )
        } else {
            Log.w(TAG, "logSocialActionSelected: command value for social action ($action) is missing")
        }
    }

    override fun logSocialActionSelectedCancelled(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        socialPlayer: SocialPlayer,
    ) {
        if (profileUcid == null) {
            Log.w(TAG, "logSocialActionSelectedCancelled: profileUcid is null")
            return
        }

        val client_player = SocialDbRecordMapper.toSocialDbRecord(socialPlayer, profileUcid)

        // Uses the same event type as logSocialActionSelected and differs only by the fixed
        // CancelCommand, so no SocialAction is needed.
        logger.log(
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                client_player,
                appView,
                parentView,
                CommandValue.CancelCommand,
                null,
            ),
        )

        Log.d(
            TAG,
            "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, " +
                "parentView = $parentView, " +
                "socialsPlayer = $socialPlayer, ",
        )
    }

    override fun logSocialActionSelectedClosed(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        socialPlayer: SocialPlayer,
    ) {
        if (profileUcid == null) {
            Log.w(TAG, "logSocialActionSelectedDismissed: profileUcid is null")
            return
        }

        val client_player = SocialDbRecordMapper.toSocialDbRecord(socialPlayer, profileUcid)

        // Mirrors the cancel path; only CloseCommand differs.
        logger.log(
            SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                client_player,
                appView,
                parentView,
                CommandValue.CloseCommand,
                null,
            ),
        )

        Log.d(
            TAG,
            "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, " +
                "parentView = $parentView, " +
                "socialsPlayer = $socialPlayer, ",
        )
    }

    /**
     * Takes no UCID or player and touches no state, so every call logs a SelectCommand for the
     * view and its optional parent.
     */
    override fun logSelectedEvent(
        parentView: AppView?,
        appView: AppView,
    ) {
        logger.log(Selected(appView, parentView, CommandValue.SelectCommand, null))

        Log.d(
            TAG,
            "logSelectedEvent() called with: view = $appView, ",
        )
    }

    override fun logSocialPlayerRowPresented(
        profileUcid: String?,
        appView: AppView,
        gamePlayerList: GamePlayerList,
        row: Int,
        socialPlayer: SocialPlayer,
    ) {
        // This check comes before the row check, so a call rejected for a null UCID does not mark
        // the player, and a later call with a UCID still logs the row.
        if (profileUcid == null) {
            Log.w(TAG, "logSocialPlayerRowPresented: profileUcid is null")
            return
        }

        // Each player row is logged only once.
        if (!loggedRowKeys.add("$gamePlayerList|$row|$appView|${socialPlayer.id}")) {
            // The row check is keyed by list, row index, view and player id, so only an exact
            // repeat is skipped.
            return
        }

        val client_player = SocialDbRecordMapper.toSocialDbRecord(socialPlayer, profileUcid)

        // The Int row index goes into the event as a Double, so row 3 is sent as 3.0.
        logger.log(
            SocialPlayerRowPresented(
                NetflixPlatformProvider.getGamePlaySessionId(),
                gamePlayerList,
                row.toDouble(),
                client_player,
                appView,
                null,
                null,
            ),
        )

        Log.d(
            TAG,
            "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, " +
                "view = $appView, row = $row, socialsPlayer = $socialPlayer, ",
        )
    }

    /**
     * TAG labels every warning and debug line this class writes.
     */
    companion object {
        private const val TAG = "SocialClImpl"
    }
}
