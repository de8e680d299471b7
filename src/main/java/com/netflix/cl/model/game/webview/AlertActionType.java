/*
 * Client-logging value AlertActionType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.webview;

public enum AlertActionType {
    cancel,
    confirm
}
