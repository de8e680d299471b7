/*
 * Marker interface with no methods, used only as a type tag.
 */
package com.netflix.mediaclient.service.events.data;

public interface MetricsMarker {}
