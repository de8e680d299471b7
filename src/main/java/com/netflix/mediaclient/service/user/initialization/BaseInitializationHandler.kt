/*
 * Provides the base for initialization handlers, which run on their own coroutine scope (the IO
 * dispatcher by default) and reach service agents through the registry. The user agent's snapshot
 * is read once at construction, and the readable flag is derived from it. The subclass gets its
 * callback through setCallback, which stores it before calling onCallbackSet, so subclass work
 * only starts once requireCallback can succeed. initialize refreshes profiles and then reports OK
 * through that callback.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.SnapshotUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class BaseInitializationHandler(
  protected val serviceManager: AgentRegistry,
  override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(
    "BaseInitializationHandler"
  )
) : InitHandler, CoroutineScope {

  // Captured once from the user agent when the handler is created
  private val snapshot: String = userAgent().snapshotSource().getSnapshot()
  /**
   * Computed once from the snapshot and never recomputed for the life of the handler.
   */
  protected val readable: Boolean = SnapshotUtils.isReadable(snapshot)
  private lateinit var callback: InitCallback

  /**
   * Throws UninitializedPropertyAccessException if called before setCallback, because callback is
   * lateinit.
   */
  protected fun requireCallback() = callback

  /**
   * Final, so no subclass can start work in onCallbackSet before the callback is stored.
   */
  final override fun setCallback(callback: InitCallback) {
    this.callback = callback
    onCallbackSet()
  }

  protected abstract fun onCallbackSet()

  /**
   * The cast throws ClassCastException if the registry returns a UserAgent that is not a
   * UserAgentImpl.
   */
  protected fun userAgent() = serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl

  protected fun sdkConfigAgent() =
    serviceManager.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent

  protected fun mslAgent() =
    serviceManager.getAgent(MslAgent::class.java) as MslAgent

  /**
   * The callback hears OK only after refreshProfiles returns normally; if that call throws, the
   * callback is never notified.
   */
  protected suspend fun initialize() {
    Log.debug("nf_userAgent_init", " refreshProfileList:: initialize user agent on response")
    (serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl).refreshProfiles(true)
    Log.debug("nf_userAgent_init", "UserAgent initialized...")
    requireCallback().onInitialized(StatusConstants.OK)
  }
}
