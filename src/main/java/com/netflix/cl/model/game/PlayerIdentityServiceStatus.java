/*
 * Client-logging value PlayerIdentityServiceStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum PlayerIdentityServiceStatus {
    ok,
    errorUnknown,
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized
}
