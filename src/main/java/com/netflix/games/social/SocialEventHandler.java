package com.netflix.games.social;

import annotations.ApiDescriptor;

import com.netflix.games.player.profiles.Profile;

import org.jetbrains.annotations.NotNull;

/**
 * Listener registered through SocialApi. Every callback argument is marked non-null, so
 * implementations need no null checks.
 */
@ApiDescriptor
public interface SocialEventHandler {
    /**
     * Called when a new social connection has been added.
     */
    void onFriendAdded(@NotNull Profile friend);

    /**
     * Called when a social connection is removed.
     */
    void onFriendRemoved(@NotNull Profile friend);

    /**
     * Called following a presence status change for a social connection.
     */
    void onPresenceUpdated(@NotNull PresenceInfo presenceInfo);

    default void onBlockAdded(@NotNull Profile blocked) {
    }

    default void onBlockRemoved(@NotNull Profile unblocked) {
    }
}
