/*
 * Marker interface that adds nothing beyond RootMarker; implementing it also makes a type a
 * RootMarker.
 */
package com.netflix.mediaclient.marker.hierarchy;

public interface ExtendedMarker extends RootMarker
{
}
