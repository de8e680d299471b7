package com.netflix.games.messaging.deeplinks;

import com.netflix.games.Callback;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Receives deep link URIs that the game forwards from its activity launch or new-intent handling.
 */
@ApiDescriptor
public interface DeepLinksApi {

    /**
     * Handle deep links from various entry points. When you receive that Deep Link OnCreate or OnNewIntent have the Intent URI passed back to this API.
     *
     * @param deepLink     If it's provided deep link push it back to here
     * @param isColdLaunch is the game been openned using deep link from cold launch scenario.
     */
    void handleDeepLink(@NotNull String deepLink, boolean isColdLaunch);

    /**
     * Creates a shareable deep link that carries the config's payload; the callback gets its URL.
     */
    void createDeepLink(@NotNull DeepLinkConfig config, @NotNull Callback<URL> callback);

    /**
     * Gets the payload and the sending player of a deep link that the game was opened with.
     */
    void getDeepLinkContext(@NotNull String deepLinkUrl, @NotNull Callback<DeepLinkContext> callback);
}
