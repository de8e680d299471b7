package com.netflix.games.player.access;

import android.app.Activity;

import com.netflix.games.Callback;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Account access APIs for accessing player related data.
 */
@ApiDescriptor
public interface AccessApi {

    /**
     * Request player access.
     * This api will provide the results of the player access request.
     *
     * @param callback The callback containing the response.
     */
    void requestPlayerAccess(@NotNull Callback<PlayerAccessInfo> callback);

    /**
     * Returns the player authorization code, if it is available.
     *
     * @param callback The callback containing the authorization code.
     */
    void getPlayerAuthorizationCode(@NotNull Callback<String> callback);

    /**
     * Registers an event handler to be notified about any changes in player access configuration
     * during the lifetime of the game.
     *
     * @param eventHandler The event handler to be registered
     */
    void registerEventHandler(@NotNull EventHandler eventHandler);

    /**
     * Unregisters an event handler.
     *
     * @param eventHandler The event handler to be unregistered
     */
    void unregisterEventHandler(@NotNull EventHandler eventHandler);

    /**
     * Shows the access button.
     *
     * @param activity the activity to show the button in
     */
    void showNetflixAccessButton(@NotNull Activity activity);

    /**
     * Shows the access button at the given location.
     *
     * @param activity the activity to show the button in
     * @param location where on the screen the button sits
     */
    void showNetflixAccessButton(@NotNull Activity activity, @NotNull Location location);

    /**
     * Returns the member and guest player ids once a guest's progress was moved to a member.
     *
     * @param callback The callback containing the transfer info.
     */
    void getPlayerTransferInfo(@NotNull Callback<PlayerTransferInfo> callback);

    /**
     * Shows the parental gate and returns whether the player passed it.
     *
     * @param resultCallback The callback containing the gate's result.
     */
    void showParentalGateModal(@NotNull Callback<ParentalGateResult> resultCallback);

    /**
     * Shows the membership upgrade screen that fits the player's membership.
     */
    void presentUpgradeMembership();

    /**
     * Hides the access button.
     *
     * @param activity the activity to hide the button from
     */
    void hideNetflixAccessButton(@NotNull Activity activity);

    /**
     * Shows the access UI if necessary.
     */
    @kotlin.Deprecated(message = "Use requestPlayerAccess instead")
    void showNetflixAccessUIIfNecessary();

}
