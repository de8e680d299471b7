/*
 * Client-logging value AppStateType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum AppStateType {
    foregrounded,
    backgrounded,
    none
}
