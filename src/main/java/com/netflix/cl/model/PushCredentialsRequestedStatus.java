/*
 * Client-logging value PushCredentialsRequestedStatus, written into event JSON by its name.
 */
package com.netflix.cl.model;

public enum PushCredentialsRequestedStatus {
    local,
    remote,
    notFound
}
