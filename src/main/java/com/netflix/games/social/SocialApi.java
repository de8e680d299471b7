/*
 * The social API a game calls: friends, blocks and presence lookups, removing a friend, the
 * player card, block and report sheets, and the registration of a SocialEventHandler for events
 * from the real-time websocket. Each lookup answers through a Callback on the main thread.
 */
package com.netflix.games.social;

import com.netflix.games.Callback;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

public interface SocialApi {
    void getPresenceInfo(final List<String> playerIds, final Callback<Map<String, PresenceInfoResult>> callback);

    void getFriends(final Callback<List<Profile>> callback);

    void getBlocks(final Callback<List<Profile>> callback);

    void removeFriend(final String friendId, final Callback<String> callback);

    void showSocialModal(final String playerId);

    void showBlockPlayerModal(final String playerId);

    void showReportPlayerModal(final String playerId);

    void registerEventHandler(final SocialEventHandler handler);

    void unregisterEventHandler(final SocialEventHandler handler);
}
