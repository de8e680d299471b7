/*
 * Contract for a game-session component that is both an SDK event handler and an agent. It exposes
 * the session id, access listeners, running and foreground state, and logging controls.
 */
package com.netflix.nfgsdk.internal.session;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

public interface GameSessionHandler extends NetflixSdkEventHandler, Agent {
 String getSessionId();

 void addListener(GameAccessListener listener);

 boolean isGameRunning();

 boolean isForeground();

 void startGameLogging();

 void stopGameLogging();

 void getState();
}
