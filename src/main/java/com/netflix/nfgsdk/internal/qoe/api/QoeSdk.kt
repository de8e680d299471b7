/*
 * Keeps one process-wide QoE instance, which initialize builds from the SDK config agent and
 * getInstance hands out. Creation is posted to the main looper, so the instance does not exist
 * when initialize returns. It is never created if the platform has no SdkConfigAgent or the agent
 * builds no config.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.settings.QoeSettings
import com.netflix.nfgsdk.internal.qoe.impl.QoeManager

/**
 * This interface is to be implemented for Quality Of Experience.
 */
internal interface QoeSdk : QoeApi {
  /**
   * The QoE settings, or null if they are not sampled.
   */
  val settings: QoeSettings?

  val navigationTracker: NavigationTracker?

  /**
   * Creates and holds the [QoeSdk].
   */
  companion object Holder {
    /**
     * The sdk, null until it has been created.
     */
    @Volatile
    private var sdk: QoeSdk? = null

    /**
     * Creates the sdk on the main thread from the SDK config, unless it already exists.
     */
    fun initialize(context: Context, platform: NetflixPlatform) {
      if (sdk == null) {
        platform
          .getAgentRepository()
          .getAgent(SdkConfigAgent::class.java)
          ?.qoeConfig()
          ?.let { qoeConfig ->
            Handler(Looper.getMainLooper()).post {
              // Runs later on the main thread, where the QoeManager constructor registers
              // lifecycle callbacks and visibility listeners.
              if (sdk == null) {
                sdk = QoeManager(context, platform, qoeConfig)
              }
            }
          }
      }
    }

    // Null before initialize, before the posted creation has run, or when no config could be
    // built.
    fun getInstance(): QoeSdk? = sdk
  }
}
