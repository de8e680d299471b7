/*
 * Holds the shared login dependencies, copying the collector builder, metrics collector, tag and
 * app context out of the user agent once at construction.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MslClient

abstract class LoginWorkflow(
  protected val userAgent: UserAgentImpl,
  protected val mslClient: MslClient,
  protected val logger: ClLogger
) {
  protected val collectorBuilder = userAgent.collectorBuilder
  protected val metricsCollector = userAgent.metricsCollector
  protected val tag = collectorBuilder.tag
  protected val appContext = userAgent.appContext
}
