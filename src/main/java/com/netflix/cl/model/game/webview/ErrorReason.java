/*
 * Client-logging value ErrorReason, written into event JSON by its name.
 */
package com.netflix.cl.model.game.webview;

public enum ErrorReason {
    unrecoverableError,
    failedToLoad,
    initializationError,
    missingAutoLoginToken,
    didNotReceiveURLLoaded,
    didNotReceiveWebBridgeReady,
    timedOut,
    invalidState
}
