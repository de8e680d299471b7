/*
 * Fans out player-access, player-transfer and Netflix UI show/hide events to registered
 * EventHandlers on the main thread. Constructing it registers it with the GameAppContext and
 * subscribes its visibility listener to UiVisibilityManager. That listener opens a Logger session
 * when the UI appears and closes it when the UI hides. Player-access changes are also logged as a
 * PlayerStateEvent before handlers are told.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EventManager implements EventRegistry {
  public EventManager(final GameAppContext context) {
    context.setEventManager(this);
    UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(visibilityListener);
  }

  public final void notifyPlayerAccessChanged(final PlayerAccessEvent change) {
    ThreadUtils.assertOnMainThread();
    Log.debugFormat(TAG, "sending onUserStateChange. %s", change.eventType());
    final String gamePlaySessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
    // Either side of the change may be absent, and a missing player is logged with a null id.
    final String currentPlayerId = change.getCurrent() != null ? change.getCurrent().getPlayerId() : null;
    final String previousPlayerId = change.getPrevious() != null ? change.getPrevious().getPlayerId() : null;
    final PlayerStateEvent playerStateEvent =
        new PlayerStateEvent(currentPlayerId, previousPlayerId, gamePlaySessionId, null, null);
    // The event is logged before any handler runs, so it is recorded even if a handler throws.
    Logger.INSTANCE.logEvent(playerStateEvent);

    for (final EventHandler handler : handlers) {
      handler.onPlayerAccessChanged(change);
    }
  }

  public final void notifyPlayerTransfer(final PlayerTransferInfo info) {
    ThreadUtils.assertOnMainThread();
    Log.debugFormat(TAG, "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
        info.getGuestPlayerId(), info.getMemberPlayerId(), info.getTransferFromGuest());

    for (final EventHandler handler : handlers) {
      handler.onPlayerTransfer(info);
    }
  }

  /**
   * Ends the UI session, if any, and notifies handlers that the Netflix UI was hidden.
   */
  public final void onUiHidden() {
    ThreadUtils.assertOnMainThread();
    Log.i(TAG, "sending onNetflixUiHidden.");

    // Clearing the id means a second hide, or a hide without a prior show, ends no session.
    if (sessionId != null) {
      Logger.INSTANCE.endSession(sessionId);
      sessionId = null;
    }

    for (final EventHandler handler : handlers) {
      handler.onNetflixUiHidden();
    }
  }

  @Override
  public void addHandler(final EventHandler handler) {
    handlers.add(handler);
  }

  @Override
  public void removeHandler(final EventHandler handler) {
    handlers.remove(handler);
  }

  /**
   * A concurrent set, so handlers may be added or removed while a notification loop runs. A
   * duplicate handler is kept once, and call order is unspecified.
   */
  private final Set<EventHandler> handlers = ConcurrentHashMap.newKeySet();
  /**
   * Id of the Logger session opened by the latest show; null when none is open.
   */
  private Long sessionId = null;

  /**
   * {@link UiVisibilityManager.UiVisibilityListener} that receives open/close events for the Netflix UI.
   */
  private final UiVisibilityManager.UiVisibilityListener visibilityListener = isUiVisible -> {
    Log.verboseFormat(TAG, "onNetflixUiVisibilityChange %b", isUiVisible);
    if (isUiVisible) {
      ThreadUtils.assertOnMainThread();
      Log.i(TAG, "sending onNetflixUiShown.");
      // Each show replaces the stored id, and only the session stored at hide time is ended.
      sessionId = Logger.INSTANCE.startSession(
          new NavigationLevel(AppView.ngdpUi, null)
      );
      for (final EventHandler handler : handlers) {
        handler.onNetflixUiShown();
      }
    } else {
      onUiHidden();
    }
  };

  /**
   * Tag for logging.
   */
  private static final String TAG = "nf_eventMgr";
}
