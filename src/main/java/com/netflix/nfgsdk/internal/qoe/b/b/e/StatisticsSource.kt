/*
 * Marks a class that computes summary statistics of a metric, as MetricStatistics does.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e

interface StatisticsSource
