/*
 * Whether the game opens the discovery home or the discovery profile gate before play, as the
 * access check and the access service read it.
 */
package com.netflix.mediaclient.service.user;

public interface DiscoveryConfig {
    boolean isDiscoveryHomeEnabled();

    boolean isDiscoveryProfileGateEnabled();
}
