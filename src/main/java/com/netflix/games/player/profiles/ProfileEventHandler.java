package com.netflix.games.player.profiles;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Notified when a player profile changes during the lifetime of the game.
 */
@ApiDescriptor
public interface ProfileEventHandler {

    /**
     * Called when a profile was updated.
     * @param profile the profile as it is now
     */
    void onProfileUpdated(@NotNull Profile profile);
}
