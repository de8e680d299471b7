/*
 * Client-logging value NotificationSource, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum NotificationSource {
    sdk
}
