/*
 * Marker interface with no members; implementing it adds nothing but the type itself.
 */
package com.netflix.nfgsdk.internal.qoe.api.d;

public interface QoeEventMarker {
}
