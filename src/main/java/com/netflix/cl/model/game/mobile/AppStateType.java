/*
 * Client-logging value AppStateType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum AppStateType {
    foregrounded,
    none,
    backgrounded
}
