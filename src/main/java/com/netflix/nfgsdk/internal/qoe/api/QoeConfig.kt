/*
 * The QoE sampling percentages of the SDK config, each from 0 (never sampled) to 100 (always).
 */
package com.netflix.nfgsdk.internal.qoe.api

/**
 * Holds the six QoE sampling percentages fixed at construction and returns each one unchanged from
 * its own getter. No range check is made, so a value outside 0 to 100 is passed on as given.
 */
class QoeConfig(
  private val clSamplingPercentage: Int,
  private val navigationSamplingPercentage: Int,
  private val sessionSamplingPercentage: Int,
  private val renderSamplingPercentage: Int,
  private val lifecycleSamplingPercentage: Int,
  private val listSamplingPercentage: Int
) {
  fun clSamplingPercentage(): Int = clSamplingPercentage

  fun navigationSamplingPercentage(): Int = navigationSamplingPercentage

  fun sessionSamplingPercentage(): Int = sessionSamplingPercentage

  fun renderSamplingPercentage(): Int = renderSamplingPercentage

  fun lifecycleSamplingPercentage(): Int = lifecycleSamplingPercentage

  fun listSamplingPercentage(): Int = listSamplingPercentage
}
