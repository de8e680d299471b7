/*
 * Exposes the social database service and network collector with three boolean status checks, and
 * lets SocialEventHandler instances register and unregister.
 */
package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.SocialNetworkApi;

public interface SocialStore {
    SocialDbServiceApi getDbService();
    void registerHandler(final SocialEventHandler handler);
    void unregisterHandler(final SocialEventHandler handler);
    boolean isReady();
    boolean isSyncing();
    boolean isConnected();
    SocialNetworkApi getNetworkCollector();
}
