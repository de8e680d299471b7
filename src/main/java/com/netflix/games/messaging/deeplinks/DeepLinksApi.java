package com.netflix.games.messaging.deeplinks;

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
}
