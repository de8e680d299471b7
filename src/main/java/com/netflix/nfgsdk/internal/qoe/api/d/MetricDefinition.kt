/*
 * A metric that a QoE MetricTracker tracks and names to its MetricObserver.
 */
package com.netflix.nfgsdk.internal.qoe.api.d

interface MetricDefinition
