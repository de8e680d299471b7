/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e;

public interface HistogramCallback {
}
