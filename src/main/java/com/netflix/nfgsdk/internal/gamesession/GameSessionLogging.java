/*
 * Decides when a game logging session runs, based on three inputs: profile sign-in, whether the
 * app is in the foreground and whether the Netflix UI is visible. The app-state and UI listeners,
 * and updateGameState, check these inputs and call startGame or stopGame. Those two methods flip
 * the shared gameInProgress flag under a lock and notify the tracker. A heartbeat runnable on the
 * worker-thread handler logs every minute while the app is in the foreground and stops
 * rescheduling once the app is in the background; onForeground restarts it. Each app state change
 * is also logged as an AppStateChanged event.
 */
package com.netflix.nfgsdk.internal.gamesession;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.mobile.AppStateChanged;
import com.netflix.cl.model.game.mobile.AppStateType;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppStateManager;
import com.netflix.mediaclient.service.ServiceRegistry;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.ui.NetflixUiState;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionLogging {
    /**
     * 60 seconds, which is 60000 ms, between heartbeats.
     */
    private static final long HEARTBEAT_INTERVAL_MS;

    private final Runnable heartbeatRunnable;

    private final Handler handler;

    private final UserAgent userAgent;

    /**
     * True from startGame until stopGame. Callers read it without the lock as a quick check, and
     * it is checked again under the lock.
     */
    private final AtomicBoolean gameInProgress;

    /**
     * Makes the check and set in startGame and stopGame one step, so two threads cannot both
     * notify the tracker.
     */
    private final Object lock;

    private final GameSessionTracker collector;

    private final GameStartHandler gameHandler;

    private final NetflixUiState uiVisibility;

    private final NetflixUiState.Listener uiVisibilityListener;

    private final AppStateManager appState;

    private final AppStateManager.Listener appStateListener;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        HEARTBEAT_INTERVAL_MS = timeUnit.toMillis(60);
    }

    public GameSessionLogging(ServiceRegistry services, GameSessionTracker collector, GameStartHandler gameHandler) {
        // A single Runnable instance is always posted, so removeCallbacks in heartbeat can cancel
        // every pending post of it.
        this.heartbeatRunnable = () -> {
            heartbeat();
        };
        this.gameInProgress = new AtomicBoolean(false);
        this.lock = new Object();
        this.uiVisibilityListener = new NetflixUiState.Listener() {
            @Override
            public void onUiVisible() {
                onNetflixUiVisible();
            }

            @Override
            public void onUiHidden() {
                onNetflixUiHidden();
            }
        };
        this.appStateListener = new AppStateManager.Listener() {
            @Override
            public void onAppForeground(AppStateManager app) {
                onForeground();
            }

            @Override
            public void onAppBackground(AppStateManager app) {
                onBackground();
            }
        };

        this.collector = collector;
        this.gameHandler = gameHandler;

        // Heartbeats run on the worker thread's looper, not the caller's thread.
        handler = new Handler(services.getWorkerThread().getLooper());

        appState = services.getAppStateManager();
        appState.addListener(appStateListener);

        uiVisibility = services.getNetflixUiState();
        uiVisibility.addListener(uiVisibilityListener);

        this.userAgent = services.getService(UserAgent.class);

        boolean signedIn = userAgent.isCurrentProfileActivated();
        boolean appInForeground = appState.isInForeground();
        boolean nfuiListVisible = uiVisibility.isVisible();

        Log.debug("nf_gameSession_logging", "User signed in: %b, app in foreground: %b", signedIn, appInForeground);

        // Start logging GLS if signed in and app is foreground, unless the Netflix UI is visible
        if (signedIn && appInForeground && !nfuiListVisible) {
            // Applies the state found at construction, so a session can start without waiting for
            // a later transition.
            startGame("reportInitState");
        }

        // The first heartbeat runs right away. If the app is in the background, it logs nothing
        // and does not reschedule.
        handler.post(heartbeatRunnable);

        if (appState.isInForeground()) {
            // This first event uses none as the previous state because no earlier transition has
            // been seen.
            Logger.INSTANCE.logEvent(
                    new AppStateChanged(AppStateType.foregrounded, AppStateType.none,
                            collector.getSessionId(), null, null));
        }
    }

    void onForeground() {
        boolean signedIn = userAgent.isCurrentProfileActivated();
        boolean appInForeground = appState.isInForeground();

        Log.debug("nf_gameSession_logging",
                "AppStateChanged:: background -> foreground userSignedIn: %s, inForeground: %s",
                signedIn, appInForeground);
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(
                new AppStateChanged(AppStateType.foregrounded, AppStateType.backgrounded,
                        collector.getSessionId(), null, null));
        // Restarts the heartbeat chain one interval from now. If an older post is still pending,
        // the first run removes the others, so only one chain remains.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);

        // Only start GLS if signed in
        if (appInForeground && signedIn && !uiVisibility.isVisible()) {
            // A fast check only; startGame checks the flag again under the lock.
            if (!gameInProgress.get()) {
                startGame("onForeground");
            }
        }
    }

    void onBackground() {
        boolean signedIn = userAgent.isCurrentProfileActivated();
        boolean appInForeground = appState.isInForeground();

        Log.debug("nf_gameSession_logging",
                "AppStateChanged:: foreground -> background userSignedIn: %s, inForeground: %s",
                signedIn, appInForeground);

        // Could have received signout signal previously, no need to signal stop game twice
        if (!appInForeground && signedIn) {
            if (gameInProgress.get()) {
                stopGame("onBackground");
            }
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(
                new AppStateChanged(AppStateType.backgrounded, AppStateType.foregrounded,
                        collector.getSessionId(), null, null));
    }

    // Start / stop the logging session when the sign-in state or the player changes
    public final void updateGameState(PlayerAccessEvent playerAccessEvent) {
        boolean signedIn = userAgent.isCurrentProfileActivated();
        boolean inForeground = appState.isInForeground();

        Log.debug("nf_gameSession_logging", "updateGameState playerAccessEvent userSignedIn: %s, appInForeground: %s",
                signedIn, inForeground);

        // When signed out, any running session is stopped and the tracker's session is reset even
        // if nothing was running.
        if (!signedIn) {
            if (gameInProgress.get()) {
                stopGame("updateGameState:: SignedOut use case");
            }
            collector.resetSession("profile change");
        } else {
            // When signed in but in the background, nothing starts here; onForeground starts the
            // session later.
            if (inForeground) {
                if (!gameInProgress.get()) {
                    startGame("updateGameState:: SignedIn use case");
                }
            }

            // A null event skips the player comparison, leaving only the start check above.
            if (playerAccessEvent != null) {
                String previousId = Optional.ofNullable(playerAccessEvent.getPrevious())
                        .map(PlayerAccessInfo::getPlayerId)
                        .orElse(null);

                String currentId = Optional.ofNullable(playerAccessEvent.getCurrent())
                        .map(PlayerAccessInfo::getPlayerId)
                        .orElse(null);
                // Resets only when both ids are known and differ. Going from null to id A does not
                // reset; going from id A to id B does.
                if (previousId != null && currentId != null && !previousId.equals(currentId)) {
                    collector.resetSession("profile change");
                }
            }
        }
    }

    // Stop GLS while the Netflix UI is visible
    void onNetflixUiVisible() {
        boolean signedIn = userAgent.isCurrentProfileActivated();

        Log.debug("nf_gameSession_logging", "onNetflixUiVisible userSignedIn: %s", signedIn);

        // Foreground state is not checked, so any running session stops while the UI is shown.
        if (signedIn) {
            if (gameInProgress.get()) {
                stopGame("onNetflixUiVisible");
            }
        }
    }

    // Start GLS again once the Netflix UI is hidden
    void onNetflixUiHidden() {
        boolean signedIn = userAgent.isCurrentProfileActivated();
        boolean appInForeground = appState.isInForeground();

        Log.debug("nf_gameSession_logging",
                "onNetflixUiHidden: userSignedIn: %s, appInForeground: %s, gameInProgress: %b",
                signedIn, appInForeground, gameInProgress.get());

        if (signedIn && appInForeground) {
            if (!gameInProgress.get()) {
                startGame("onNetflixUiHidden");
            }
        }
    }

    private void startGame(String funcName) {
        synchronized (lock) {
            // A duplicate start is logged and ignored, so the tracker and the start handler are
            // notified at most once per session.
            if (gameInProgress.get()) {
                Log.debug("nf_gameSession_logging", "%s:: setGameStarted called but game already in progress", funcName);
                return;
            }

            gameInProgress.set(true);
            Log.debug("nf_gameSession_logging", "%s:: Game started for logging purpose...", funcName);

            // The tracker is notified before the start handler, and both calls run while holding
            // the lock.
            collector.onGameStarted();
            gameHandler.onGameStarted();
        }
    }

    private void stopGame(String callerFuncName) {
        synchronized (lock) {
            if (!gameInProgress.get()) {
                Log.debug("nf_gameSession_logging", "%s:: setGameStopped called but game not in progress", callerFuncName);
                return;
            }

            // Only the tracker is told about a stop; the start handler gets no stop call.
            gameInProgress.set(false);
            Log.debug("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", callerFuncName);

            collector.onGameStopped();
        }
    }

    private void heartbeat() {
        // Schedule a heartbeat after 1 minute if appInForeground
        handler.removeCallbacks(heartbeatRunnable);

        // In the background nothing is reposted, which ends the chain until onForeground posts
        // again.
        if (appState.isInForeground())  {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            collector.onHeartbeat();
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }

    /**
     * Read from the tracker on each call, so it reflects any reset.
     */
    public final String getSessionId() {
        return collector.getSessionId();
    }
}
