/*
 * Client-logging value GameSdkType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum GameSdkType {
    Android,
    Unity,
    C
}
