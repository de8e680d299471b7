/*
 * Contract for a metrics snapshot that checks metric ids, resets, takes a listener and reports
 * whether it is enabled.
 */
package com.netflix.mediaclient.service.metrics;

public interface MetricsSnapshot {
    boolean supports(String metricId);
    void reset();
    void setListener(MetricsRegistry.MetricListener metricListener);
    boolean isEnabled();
}
