package com.netflix.games.player.access;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

@ApiDescriptor
public interface EventHandler {

    /**
     * Notifies the listener when the Player access is changed.
     * @param event - PlayerAccessEvent will carry with it the information of the new access of the newly chosen player.
     */
    void onPlayerAccessChanged(@NotNull PlayerAccessEvent event);

    /**
     * Called when a guest's progress was moved to a member.
     * @param info - the member and guest player ids of the transfer.
     */
    void onPlayerTransfer(@NotNull PlayerTransferInfo info);

    /**
     * Called when the Netflix UI is hidden from the game.
     */
    void onNetflixUiHidden();

    /**
     * Called when the Netflix UI is shown over the game.
     */
    void onNetflixUiShown();
}
