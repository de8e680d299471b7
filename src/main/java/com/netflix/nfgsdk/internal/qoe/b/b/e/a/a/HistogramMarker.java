/*
 * Empty marker interface; implementing it adds only the type.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e.a.a;

public interface HistogramMarker {
}
