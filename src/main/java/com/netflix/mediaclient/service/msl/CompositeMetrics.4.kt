/*
 * Sends byte requests and an id query through a client object and turns any exception into a
 * logged error plus a reported failure Status. Both overrides follow the same path: they advance
 * the shared companion counters, call mslClient, and on an exception build a log tag and message
 * with decodeString. They then log through Log.log and pass a fixed StatusConstants failure
 * to set, along with metrics made from a ValidityMetrics obtained via putMetric with this instance
 * as its only argument. The companion also holds helpers that look up registry entries by a
 * decoded name.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.ImageFormat
import android.os.Handler
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.games.progression.achievements.uiInfra.dispatch.CompositeMetricsIds
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.deviceauth.MetricsSnapshot
import com.netflix.mediaclient.service.deviceauth.a.CompositeMetricsCollector
import com.netflix.mediaclient.service.deviceauth.metrics.MetricsConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.retry.BackoffConfig
import com.netflix.nfgsdk.internal.validity.ValidityMetrics
import kotlin.Lazy

class CompositeMetrics : com.netflix.mediaclient.service.CompositeMetrics(), CompositeMetricsCollector, MslClientListener {
  /**
   * Lateinit; both overrides read it only inside their try blocks, so an unassigned client
   * surfaces as a caught exception and goes down the logging path.
   */
  private lateinit var mslClient: com.netflix.msl.client.toString
  private val metricsConfig: MetricsConfig
  private val handler: Handler
  private val collectorRunnable: Runnable
  /**
   * Lazy holders compute their value on the first read of value and reuse it afterwards.
   */
  private val snapshot: Lazy<MetricsSnapshot>
  private val validityMetrics: Lazy<ValidityMetrics>

  private val snapshotDiff: MetricsSnapshot
    get() {
      // Adds a constant to flowSeed and stores the result mod 128 in flowState; with flowSeed 0,
      // entry is 23, flowState becomes 23, and the odd branch is taken.
      val entry = flowSeed + 23
      flowState = entry % 128
      val value: MetricsSnapshot
      if (entry % 2 != 0) {
        value = snapshot.value
      } else {
        value = snapshot.value
      }
      val exit = flowSeed + 107
      flowState = exit % 128
      return value
    }

  /**
   * Returns the client's string result on success and null whenever the failure path runs.
   */
  override fun setIsValid(): String? {
    val entry = flowSeed + 111
    flowState = entry % 128
    val error: Exception
    // Either parity of entry calls the client, e.g. flowSeed 1 gives 112 and flowSeed 0 gives
    // 111; error holds any exception the client throws.
    if (entry % 2 == 0) {
      try {
        return mslClient.SystemMetricsLoggerDelegate()
      } catch (e: Exception) {
        error = e
      }
    } else {
      try {
        return mslClient.SystemMetricsLoggerDelegate()
      } catch (e: Exception) {
        error = e
      }
    }
    // Decoded log tag and message
    val tagChar = (AndroidCharacter.getMirror('0').code + 54385).toChar()
    val tagLength = TextUtils.indexOf("", '0') + 13
    val tagOffset = AndroidCharacter.getMirror('0').code - 40
    val tagOut = arrayOfNulls<Any>(1)
    decodeString(tagChar, tagLength, tagOffset, tagOut)
    val tag = (tagOut[0] as String).intern()
    val messageChar = (TextUtils.indexOf("", '0', 0) + 1).toChar()
    val messageLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24
    val messageOffset = 2461 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val messageOut = arrayOfNulls<Any>(1)
    decodeString(messageChar, messageLength, messageOffset, messageOut)
    // The caught exception is passed to the logger together with the decoded tag and message.
    Log.log(tag, (messageOut[0] as String).intern(), error)
    val failure = StatusConstants.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS
    val status = failure as Status
    // The single-element array wraps this instance as the argument passed to putMetric below.
    val args = arrayOf<Any?>(this)
    // Three ids are fetched in this order, and a fourth is fetched inline after them, since Kotlin
    // evaluates call arguments left to right; they are passed in a different order than fetched.
    val id2 = CompositeMetricsIds.putMetric()
    val id3 = CompositeMetricsIds.putMetric()
    val id4 = CompositeMetricsIds.putMetric()
    set(status,
        (putMetric(750154497, -750154490, args, id3,
            CompositeMetricsIds.putMetric(), id2, id4) as ValidityMetrics).createMetrics(), error)
    return null
  }

  /**
   * Unlike setIsValid, this reads flowState and writes flowSeed; either parity of entry calls the
   * client, e.g. flowState 0 gives 13 and flowState 1 gives 14.
   */
  override fun set(p0: ByteArray): ByteArray? {
    val entry = flowState + 13
    flowSeed = entry % 128
    val error: Exception
    if (entry % 2 != 0) {
      try {
        // On success the client's response is returned directly and nothing is logged.
        return mslClient.putMetric(p0)
      } catch (e: Exception) {
        error = e
      }
    } else {
      try {
        return mslClient.putMetric(p0)
      } catch (e: Exception) {
        error = e
      }
    }
    // Decoded log tag and message prefix
    val tagChar = (TextUtils.indexOf("", '0', 0, 0) + 54434).toChar()
    val tagLength = TextUtils.getOffsetBefore("", 0) + 12
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    val tagOffset = 8 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
    val tagOut = arrayOfNulls<Any>(1)
    decodeString(tagChar, tagLength, tagOffset, tagOut)
    val tag = (tagOut[0] as String).intern()
    // Initial capacity only; the builder grows if the decoded prefix plus the appended p0 text is
    // longer.
    val builder = StringBuilder(31)
    val messageChar = (ViewConfiguration.getTouchSlop() shr 8).toChar()
    val messageLength = TextUtils.getCapsMode("", 0, 0) + 15
    val messageOffset = 2485 - KeyEvent.getDeadChar(0, 0)
    val messageOut = arrayOfNulls<Any>(1)
    decodeString(messageChar, messageLength, messageOffset, messageOut)
    Log.log(tag, builder.append((messageOut[0] as String).intern()).append(p0).toString(), error)
    // This path reports a request failure status, where setIsValid reports a key-request status.
    val failure = StatusConstants.MSL_REQUEST_FAILURE
    val status = failure as Status
    val args = arrayOf<Any?>(this)
    val id2 = CompositeMetricsIds.putMetric()
    val id3 = CompositeMetricsIds.putMetric()
    val id4 = CompositeMetricsIds.putMetric()
    set(status,
        (putMetric(750154497, -750154490, args, id3,
            CompositeMetricsIds.putMetric(), id2, id4) as ValidityMetrics).createMetrics(), error)
    return null
  }

  companion object BackoffDefaults {
    // Counters driving the branch checks in this class
    private var flowState: Int = 0
    private var flowSeed: Int = 0

    /**
     * Builds a new BackoffConfig on each call from fixed arguments.
     */
    private fun createBackoff(): BackoffConfig {
      return BackoffConfig(1000, 0.5, 2.0, 60000, 900000)
    }

    /**
     * Looks up the registry entry under a decoded name; the cast throws if the entry is missing or
     * of another type.
     */
    private fun getUserAgent(metrics: CompositeMetrics): UserAgent {
      val entry = flowSeed + 65
      flowState = entry % 128
      val registry = metrics.getAgentRegistry()
      val nameChar = (5784 - ImageFormat.getBitsPerPixel(0)).toChar()
      val nameLength = 9 - ExpandableListView.getPackedPositionGroup(0L)
      val nameOffset = KeyEvent.getDeadChar(0, 0) + 2540
      val nameOut = arrayOfNulls<Any>(1)
      decodeString(nameChar, nameLength, nameOffset, nameOut)
      val agent = registry.getMetric((nameOut[0] as String).intern()) as UserAgent
      // The exit step also updates flowState from flowSeed.
      val exit = flowSeed + 21
      flowState = exit % 128
      return agent
    }

    /**
     * Same lookup pattern as getUserAgent, but for a MetricsSnapshot entry and with its own name
     * inputs.
     */
    private fun findSnapshot(metrics: CompositeMetrics): MetricsSnapshot {
      val entry = flowSeed + 63
      flowState = entry % 128
      val registry = metrics.getAgentRegistry()
      val nameChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
      val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val nameLength = 16 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
      val nameOffset = 2549 - ExpandableListView.getPackedPositionGroup(0L)
      val nameOut = arrayOfNulls<Any>(1)
      decodeString(nameChar, nameLength, nameOffset, nameOut)
      val snapshotAgent = registry.getMetric((nameOut[0] as String).intern()) as MetricsSnapshot
      val exit = flowSeed + 17
      flowState = exit % 128
      return snapshotAgent
    }

    /**
     * Expects args[0] to be a CompositeMetrics; reading validityMetrics.value forces the lazy
     * value on the first call.
     */
    private fun readValidityMetrics(args: Array<Any?>): Any? {
      val metrics = args[0] as CompositeMetrics
      val entry = flowSeed + 103
      flowState = entry % 128
      val value = metrics.validityMetrics.value
      return value
    }

    /**
     * Fetches ValidityMetrics from the registry by class rather than through the lazy field, then
     * advances flowSeed from flowState.
     */
    private fun getValidityMetrics(metrics: CompositeMetrics): ValidityMetrics {
      val entry = flowSeed + 99
      flowState = entry % 128
      val validity = metrics.getAgentRegistry().putMetric(ValidityMetrics::class.java) as ValidityMetrics
      val exit = flowState + 109
      flowSeed = exit % 128
      return validity
    }
  }
}
