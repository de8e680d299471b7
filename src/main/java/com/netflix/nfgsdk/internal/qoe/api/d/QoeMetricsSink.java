/*
 * Contract for a sink that is handed QoeMetrics objects to apply, record, or report a diff for.
 */
package com.netflix.nfgsdk.internal.qoe.api.d;

public interface QoeMetricsSink {
    void applyMetric(QoeMetrics qoeMetrics);

    void recordMetric(QoeMetrics qoeMetrics);

    void reportDiff(QoeMetrics qoeMetrics);
}
