/*
 * One kind of QoE report, made from the lifecycle of the SDK's screens.
 */
package com.netflix.nfgsdk.internal.qoe.impl.reporter

import com.netflix.nfgsdk.internal.qoe.api.ActivityMetrics

internal interface Reporter : ActivityMetrics.MetricsListener
