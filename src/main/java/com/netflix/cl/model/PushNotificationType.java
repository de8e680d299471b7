/*
 * Client-logging value PushNotificationType, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum PushNotificationType {
    badge,
    sound,
    alert
}
