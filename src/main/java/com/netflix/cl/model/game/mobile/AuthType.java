/*
 * Client-logging value AuthType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum AuthType {
    password,
    sso,
    oAuth2
}
