/*
 * A set of QoE metrics that a QoeMetricsSink applies, records or reports a diff for.
 */
package com.netflix.nfgsdk.internal.qoe.api.d

interface QoeMetrics
