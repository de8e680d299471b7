package com.netflix.mediaclient.marker.hierarchy;

/**
 * Root of the marker interface hierarchy; no members, and its nested Child roots the child markers.
 */
public interface RootMarker
{
    interface Child
    {
    }
}
