/*
 * Client-logging value BridgeMessageDirection, written into event JSON by its name.
 */
package com.netflix.cl.model.game.webview;

public enum BridgeMessageDirection {
    webToNative,
    nativeToWeb
}
