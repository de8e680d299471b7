package com.netflix.games.player.profiles;

import com.netflix.games.Callback;
import com.netflix.games.NetflixResult;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Profile lookups and preferred language settings. getCurrentProfile returns its result directly.
 * The other methods deliver results later through a Callback. Language changes return a locale
 * code, and getProfiles maps results by profile id.
 */
@ApiDescriptor
public interface ProfilesApi {

    /**
     * Get profile information for a list of profile IDs
     *
     * @param profileIds List of unique profile ids
     * @param callback   The callback will return the result when call finishes
     */
    void getProfiles(@NotNull List<String> profileIds, @NotNull Callback<Map<String, ProfileResult>> callback);

    /**
     * Gets the current profile.
     */
    @NotNull
    NetflixResult<CurrentProfile> getCurrentProfile();

    /**
     * Sets the user's preferred language.
     *
     * @param language string value of preferred language
     * @param callback Returns with locale code.
     */
    void setPreferredLanguage(@NotNull String language, @NotNull Callback<String> callback);

    /**
     * Resets the user's preferred language.
     *
     * @param callback Returns with locale code.
     */
    void resetPreferredLanguage(@NotNull Callback<String> callback);

    /**
     * Registers a handler that is told when a profile changes.
     *
     * @param handler The handler to be registered
     */
    void registerEventHandler(@NotNull ProfileEventHandler handler);

    /**
     * Unregisters a profile event handler.
     *
     * @param handler The handler to be unregistered
     */
    void unregisterEventHandler(@NotNull ProfileEventHandler handler);
}
