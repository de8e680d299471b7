package com.netflix.android.api.common;

import androidx.annotation.NonNull;

import com.netflix.android.api.zenvadex.ZenvaDex;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;

/**
 * API for retrieving public components of the Netflix SDK
 */
public interface NetflixSdkComponents {
    /**
     * @return Interface to the main Netflix Games SDK
     */
    @NonNull
    NetflixSdk getNetflixSdk();

    /**
     * This method does not allow unregistering of event handlers
     *
     * @param sdkEventHandler The user's implementation of NetflixSdkEventHandler to
     *                        handle various NetflixSdk event types
     */
    void registerEventReceiver(NetflixSdkEventHandler sdkEventHandler);

    /**
     * @return Interface to message inbox provider
     */
    @NonNull
    NetflixMessaging getNetflixMessaging();

    /**
     * @return Interface to zenvadex provider
     */
    @NonNull
    ZenvaDex getZenvaDex();

    /**
     * @return Interface to leaderboard provider
     */
    @NonNull
    Leaderboards getLeaderboards();

    /**
     * @return Interface to the NetflixPlayerIdentity provider
     */
    @NonNull
    NetflixPlayerIdentity getNetflixPlayerIdentity();

    /**
     * @return Interface to the Stats provider
     */
    @NonNull
    Stats getStats();
}
