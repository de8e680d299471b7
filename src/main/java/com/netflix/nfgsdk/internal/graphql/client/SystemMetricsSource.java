/*
 * Supplies a flag for whether system metrics are on, plus their logger.
 */
package com.netflix.nfgsdk.internal.graphql.client;

import com.netflix.mediaclient.util.SystemMetricsLogger;

public interface SystemMetricsSource {

    Boolean isEnabled();

    SystemMetricsLogger getMetricsLogger();
}
