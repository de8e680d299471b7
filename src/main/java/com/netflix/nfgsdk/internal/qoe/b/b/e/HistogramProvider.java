/*
 * Returns histograms as a map from a string key to each histogram's list of buckets.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e;

import com.netflix.cl.model.HistogramBucket;

import java.util.List;
import java.util.Map;

public interface HistogramProvider {
    Map<String, List<HistogramBucket>> getHistograms();
}
