/*
 * Marker interface that extends ExtendedMarker and nests a Child interface, which in turn extends
 * RootMarker.Child.
 */
package com.netflix.mediaclient.marker.hierarchy;

public interface LeafMarker extends ExtendedMarker
{
    interface Child extends RootMarker.Child
    {
    }
}
