/*
 * Sends game discovery analytics through the shared Logger singleton, turning each call into a
 * Presented, Selected, navigation or cross-platform metadata event. Each instance keeps two pieces
 * of state. A set makes logPresented fire once per equal TrackingInfo until clearPresented empties
 * it. A flag makes logPresentedOnce fire only once for the instance's whole life. Network errors
 * go through an ErrorReporter over a ClLoggerImpl instead of the Logger singleton.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as CompositeLogger
import com.netflix.games.cl.ClLoggerImpl as DiscoveryLogger
import com.netflix.mediaclient.LogTag

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {

    companion object : LogTag("DiscoveryClImpl")

    /**
     * Holds each TrackingInfo already logged by logPresented; membership uses equals, so for a
     * data class two instances with the same fields count as one.
     */
    private val presentedInfos = mutableSetOf<TrackingInfo>()
    /**
     * Set by the first logPresentedOnce call and never cleared here, not even by clearPresented.
     */
    private var boxArtPresented = AtomicBoolean(false)

    private val logger = DiscoveryLogger()

    private val errorLogger = CompositeLogger(logger)

    override fun logNetworkError(description: String, throwable: Throwable?) {
        /**
         * Prefixes the description with GameDiscoveryNetworkError and logs it under the network
         * error type.
         */
        errorLogger.reportError(
            ErrorType.network,
            "GameDiscoveryNetworkError: $description",
            throwable?.toString() ?: "Unknown"
        )
    }

    override fun logPresented(trackingInfo: TrackingInfo) {
        // add returns false when an equal item is already in the set, so showing the same item
        // twice logs one Presented event; after clearPresented it logs again.
        if (presentedInfos.add(trackingInfo)) {
            Logger.INSTANCE.logEvent(
                Presented(
                    AppView.boxArt,
                    false,
                    trackingInfo,
                )
            )
        }
    }

    override fun newSessionId(): String = UUID.randomUUID().toString()

    override fun clearPresented() {
        presentedInfos.clear()
    }

    override fun logCrossPlatformMetadata(trackingInfo: TrackingInfo, containerSessionId: String) {
        Logger.INSTANCE.logEvent(
            CrossPlatformSharedMetadata(
                containerSessionId,
                trackingInfo,
            )
        )
    }

    override fun logSelected(trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(
            Selected(
                AppView.boxArt,
                null,
                CommandValue.SelectCommand,
                trackingInfo,
            )
        )
    }

    fun logSelected(selectedView: AppView, action: CommandValue) {
        Logger.INSTANCE.logEvent(
            Selected(
                selectedView,
                null,
                action,
                null,
            )
        )
    }

    fun logPresentedOnce(presentedView: AppView) {
        if (!boxArtPresented.get()) {
            boxArtPresented.set(true)
            Logger.INSTANCE.logEvent(
                Presented(
                    presentedView,
                    false,
                    null,
                )
            )
        }
    }

    override fun logGameDetailsNavigation(trackingInfo: TrackingInfo) {
        // Opens a Navigate session, then a nested NavigationLevel session for the game details
        // view, closes them innermost first, and finally logs a Selected event on box art with the
        // same command.
        val navigationSession = Logger.INSTANCE.startSession(
            Navigate(
                AppView.gameDetails,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo
            )
        )

        val navigationLevelSession = Logger.INSTANCE.startSession(
            NavigationLevel(
                AppView.gameDetails,
                trackingInfo
            )
        )

        Logger.INSTANCE.endSession(navigationLevelSession)
        Logger.INSTANCE.endSession(navigationSession)

        Logger.INSTANCE.logEvent(
            Selected(
                AppView.boxArt,
                null,
                CommandValue.ViewGameDetailsCommand,
                trackingInfo,
            )
        )
    }

    /**
     * Logs box art Presented without going through the dedup set, so every call logs it, then logs
     * Presented for the launch button when launching is true or the install button otherwise.
     */
    fun logLaunchOrInstallPresented(trackingInfo: TrackingInfo, launching: Boolean) {
        val presentedView = if (launching) {
            AppView.gameLaunchButton
        } else AppView.gameInstallButton

        // Log Box Art Presented
        Logger.INSTANCE.logEvent(
            Presented(
                AppView.boxArt,
                false,
                trackingInfo,
            )
        )

        Logger.INSTANCE.logEvent(
            Presented(
                presentedView,
                false,
                trackingInfo,
            )
        )
    }

    fun logLaunchOrInstallSelected(trackingInfo: TrackingInfo, launching: Boolean) {
        val selectedView = if (launching) {
            AppView.gameLaunchButton
        } else AppView.gameInstallButton

        // The command follows the same flag as the view: true gives GameLaunchCommand, false gives
        // GameInstallCommand.
        val commandValue = if (launching) {
            CommandValue.GameLaunchCommand
        } else CommandValue.GameInstallCommand

        Logger.INSTANCE.logEvent(
            Selected(
                selectedView,
                null,
                commandValue,
                trackingInfo,
            )
        )
    }
}
