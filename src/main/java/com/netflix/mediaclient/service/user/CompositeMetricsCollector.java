/*
 * Declares a metrics collector contract: an enabled check, adding a metric, and flushing.
 */
package com.netflix.mediaclient.service.user;

public interface CompositeMetricsCollector {

    void flush();

    boolean isEnabled();

    boolean putMetric();
}
