package com.netflix.mediaclient.e;

/**
 * Marker interface.
 */
public interface Marker {
}
