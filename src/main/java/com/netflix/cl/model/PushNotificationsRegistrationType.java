/*
 * Client-logging value PushNotificationsRegistrationType, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum PushNotificationsRegistrationType {
    register,
    revoke
}
