/*
 * Contract for a metrics source that checks metric ids, exposes a composite metric and can be
 * cleared.
 */
package com.netflix.mediaclient.service.metrics;

public interface MetricsProvider {
	public boolean supports(String metricId);
	public MetricsRegistry.CompositeMetric getCompositeMetrics();
    public void clear();
}
