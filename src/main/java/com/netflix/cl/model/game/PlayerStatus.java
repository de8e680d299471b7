/*
 * Client-logging value PlayerStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum PlayerStatus {
    ok,
    notFound,
    unavailable
}
