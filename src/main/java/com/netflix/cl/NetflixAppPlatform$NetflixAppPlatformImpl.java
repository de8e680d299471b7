/*
 * The client-logging platform of an app, which can also be asked to initialise itself again.
 */
package com.netflix.cl;

public interface NetflixAppPlatform$NetflixAppPlatformImpl extends Platform {
    void reInit();
}
