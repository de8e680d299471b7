/*
 * The access check's name for the metrics provider: what stamps each access-check event with the
 * current game play session's id.
 */
package com.netflix.nfgsdk.internal.metrics

typealias MetricsContext = MetricsProvider
