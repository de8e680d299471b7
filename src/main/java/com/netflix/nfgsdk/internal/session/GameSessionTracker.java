/*
 * Tracks whether gameplay counts as in progress for logging. The tracking is driven by app
 * foreground and background changes, Netflix UI visibility callbacks and profile activation
 * changes. The constructor registers the UI listener, records the initial state, may report a
 * start, and posts the first heartbeat on a worker-thread Handler. Each transition rereads profile
 * activation, reports a start (reporter.JSONException) or a stop (reporter.AuthFailureError), and
 * flips gameInProgress. Every start is guarded by gameInProgress being false and every stop by it
 * being true, so neither is reported twice in a row. Heartbeats repeat every 60 seconds while the
 * app is in the foreground.
 */
package com.netflix.nfgsdk.internal.session;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppLifecycle;
import com.netflix.mediaclient.service.SdkComponents;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.msl.client.error.JSONException;
import com.netflix.nfgsdk.ui.NetflixUiMonitor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionTracker {
  private AppLifecycle appLifecycle;
  private NetflixUiMonitor uiEvents;
  private final Handler handler;
  private NetflixUiMonitor.Listener uiListener;
  private final JSONException reporter;
  private UserAgent userAgent;
  /**
   * Static, so it is shared by every instance: 60 seconds, or 60000 ms, between heartbeats.
   */
  private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60L);
  private boolean signedIn;
  /**
   * One Runnable instance, so removeCallbacks can find and cancel any pending post of it.
   */
  private final Runnable heartbeatTask = () -> {
    this.sendHeartbeat();
  };
  private boolean inForeground;
  /**
   * True while the game's own UI is taken to be on top. It is set at startup and when the Netflix
   * UI hides, and cleared when the Netflix UI shows during gameplay.
   */
  private AtomicBoolean gameUiOnTop;
  /**
   * Set after each start report and cleared after each stop report.
   */
  private AtomicBoolean gameInProgress;
  private boolean netflixUiOnTop;

 @WorkerThread
 private void sendHeartbeat() {
  // The constructor and onForeground also post this task, so removing pending posts first leaves a
  // single heartbeat chain. In the background the chain ends here, and the next onForeground
  // restarts it.
  this.handler.removeCallbacks(this.heartbeatTask);
  if (this.appLifecycle.isInForeground()) {
   Logger.INSTANCE.logEvent(new AppHeartbeat());
   this.reporter.NetworkError();
   this.handler.postDelayed(this.heartbeatTask, heartbeatIntervalMs);
  }
 }

 public final String getSessionId() {
  return this.reporter.ParseError();
 }

 public final void onForeground() {
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  Log.logMessage("nf_gameSession_logging", "AppStateChanged:: Changing app state from background to foreground");
  this.inForeground = true;
  Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
  // Logs foregrounded as the new state and backgrounded as the previous one, tagged with the
  // reporter's session id.
  Logger.INSTANCE.logEvent(new AppStateChanged(this.reporter.ParseError(), AppStateType.foregrounded, AppStateType.backgrounded));
  // The first beat comes a full interval later. If another beat is already pending, whichever runs
  // first removes the other.
  this.handler.postDelayed(this.heartbeatTask, heartbeatIntervalMs);
  // A start needs three things: the game UI was on top rather than the Netflix UI, the profile is
  // active, and no start is outstanding.
  if (this.gameUiOnTop.get() && this.signedIn && !this.gameInProgress.get()) {
   Log.logf("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onForeground");
   this.reporter.JSONException();
   this.gameInProgress.set(true);
  }
 }

 public final void onBackground() {
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  Log.logMessage("nf_gameSession_logging", "AppStateChanged:: Changing app state from foreground to background");
  this.inForeground = false;
  // If the profile is no longer active, no stop is reported here and gameInProgress stays true.
  if (this.signedIn && this.gameInProgress.get()) {
   Log.logf("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onBackground");
   this.reporter.AuthFailureError();
   this.gameInProgress.set(false);
  }

  Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
  Logger.INSTANCE.logEvent(new AppStateChanged(this.reporter.ParseError(), AppStateType.backgrounded, AppStateType.foregrounded));
 }

 public final void updateGameState() {
  // Only a change in activation acts. True to false reports a stop if a game is in progress; false
  // to true reports a start if none is, without checking foreground or which UI is on top. An
  // unchanged value does nothing.
  boolean signedInCached = this.signedIn;
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  Log.logf("nf_gameSession_logging", "User was signed in %b, user is now signed in %b", signedInCached, this.signedIn);
  if (signedInCached && !this.signedIn) {
   Log.logMessage("nf_gameSession_logging", "SignedOut use case, report GameplayStop if it is not");
   if (this.gameInProgress.get()) {
    Log.logf("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "updateGameState:: SignedOut use case");
    this.reporter.AuthFailureError();
    this.gameInProgress.set(false);
   }
  } else if (!signedInCached && this.signedIn) {
   Log.logMessage("nf_gameSession_logging", "SignedIn use case, report GameplayStart if it is not");
   if (!this.gameInProgress.get()) {
    Log.logf("nf_gameSession_logging", "%s:: Game started for logging purpose...", "updateGameState:: SignedIn use case");
    this.reporter.JSONException();
    this.gameInProgress.set(true);
   }
  }
 }

 private void onNetflixUiVisible() {
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  // The Netflix UI covering the game stops gameplay and clears gameUiOnTop, but only if a game is
  // in progress for an active profile; otherwise gameUiOnTop is left as it was.
  if (this.gameInProgress.get() && this.signedIn) {
   this.gameUiOnTop.set(false);
   Log.logf("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onNetflixUiVisible");
   this.reporter.AuthFailureError();
   this.gameInProgress.set(false);
  } else {
   Log.logf("nf_gameSession_logging", "onNetflixUiVisible:: Netflix UI is already visible: %b", this.netflixUiOnTop);
  }

  this.netflixUiOnTop = true;
 }

 private void onNetflixUiHidden() {
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  Log.logf("nf_gameSession_logging", "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b", this.netflixUiOnTop, this.gameUiOnTop.get(), this.signedIn, this.gameInProgress.get());
  if (this.netflixUiOnTop) {
   // getAndSet marks the game UI as on top in every case. A start is reported only if it was not
   // already on top, the profile is active and no game is in progress. For example, after
   // onNetflixUiVisible cleared the flag, hiding the Netflix UI restarts the game.
   if (!this.gameUiOnTop.getAndSet(true) && this.signedIn && !this.gameInProgress.get()) {
    Log.logf("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onNetflixUiHidden");
    this.reporter.JSONException();
    this.gameInProgress.set(true);
   } else {
    Log.logf("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b", this.userAgent.isUserLoggedIn(), this.userAgent.isCurrentProfileActivated());
   }
  } else {
   Log.logMessage("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
  }

  // Reset whatever branch ran, so a second hide takes the already-hidden path.
  this.netflixUiOnTop = false;
 }

 public GameSessionTracker(@NonNull SdkComponents sdkComponents, @NonNull JSONException reporter) {
  this.gameUiOnTop = new AtomicBoolean(false);
  this.gameInProgress = new AtomicBoolean(false);
  this.uiListener = new NetflixUiMonitor.Listener() {
   @Override
   public void onNetflixUiVisible() {
    GameSessionTracker.this.onNetflixUiVisible();
   }

   @Override
   public void onNetflixUiHidden() {
    GameSessionTracker.this.onNetflixUiHidden();
   }
  };
  this.reporter = reporter;
  // Heartbeat work runs on the SDK worker thread's looper, as the @WorkerThread annotation on
  // sendHeartbeat expects.
  this.handler = new Handler(sdkComponents.getWorkerThread().getLooper());
  this.appLifecycle = sdkComponents.getAppLifecycle();
  this.uiEvents = sdkComponents.getNetflixUiMonitor();
  this.uiEvents.addListener(this.uiListener);
  this.userAgent = sdkComponents.getAgent(UserAgent.class);
  this.signedIn = this.userAgent.isCurrentProfileActivated();
  this.inForeground = this.appLifecycle.isInForeground();
  // Besides being in the foreground, at least one activity must exist before the game counts as
  // started at SDK start.
  boolean anyForeground = this.appLifecycle.getActivityCount() > 0;
  Log.logf("nf_gameSession_logging", "User signed in: %b, app in foreground: %b, any activity: %b", this.signedIn, this.inForeground, anyForeground);
  if (this.signedIn && this.inForeground && anyForeground) {
   Log.logMessage("nf_gameSession_logging", "SDK started:: Game started for logging purpose");
   this.gameUiOnTop.set(true);
   Log.logf("nf_gameSession_logging", "%s:: Game started for logging purpose...", "reportInitState");
   this.reporter.JSONException();
   this.gameInProgress.set(true);
  }

  // Posted with no delay, so the first heartbeat runs as soon as the worker thread reaches it, and
  // only if the app is in the foreground.
  this.handler.post(this.heartbeatTask);
  AppStateType appState = this.appLifecycle.isInForeground() ? AppStateType.foregrounded : AppStateType.backgrounded;
  // The initial state event uses none as the previous state.
  Logger.INSTANCE.logEvent(new AppStateChanged(this.reporter.ParseError(), appState, AppStateType.none));
 }
}
