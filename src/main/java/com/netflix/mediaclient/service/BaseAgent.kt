/*
 * Runs one agent's initialization on a background task, tracks which named dependencies have
 * reported completion, and delivers the init result to a callback and listeners through a Handler.
 * initialize must come first: it stores the callback and starts doInit off-thread, and a thrown
 * exception logs an error event and completes with INTERNAL_ERROR. initCompleted stores the status
 * that isReady and hasFailed read, posts the result to waiting listeners, then clears them. A
 * listener added after completion gets the stored result posted at once.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.BackgroundTask
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.InitChecks
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQlRepository
import java.util.Collections

/**
 * The base class for all agents with common functionalities.
 */
@Suppress("TooGenericExceptionCaught")
abstract class BaseAgent(
  private val clientContext: PlatformClientContext,
  private val dependencies: List<String>,
) : Agent {
  private var initialized = false
  /**
   * Null until initCompleted runs, so isReady and hasFailed both return false while init is
   * pending.
   */
  private var status: Status? = null
  /**
   * The no-argument Handler binds to the looper of the thread that constructs the agent, so every
   * result below is posted to that thread.
   */
  val handler = Handler()
  private var initTimeMillis: Long = 0
  private var callback: AgentInitCallback? = null

  // Tracks which of the dependencies have finished initializing.
  private var dependencyMap: MutableMap<String, Boolean> = dependencies.associateWith { false }.toMutableMap()
  open lateinit var agentRepository: AgentRepository
  val appContext: Context = clientContext.applicationContext

  // Listeners waiting for the init result.
  private val listeners: MutableList<AgentReadyListener<Agent>> =
    Collections.synchronizedList(mutableListOf())
  protected val packageName2 = clientContext.applicationContext.packageName

  @Synchronized
  final override fun addAgentReadyListener(listener: AgentReadyListener<in Agent>) {
    // Success is checked before failure; a listener that arrives while status is still null is
    // queued and served later by initCompleted.
    if (isReady()) {
      handler.post {
        listener.onReady(this@BaseAgent)
      }
    } else if (hasFailed()) {
      handler.post {
        listener.onFailed()
      }
    } else {
      listeners.add(listener)
    }
  }

  @Synchronized
  private fun areAllDependenciesResolved(): Boolean {
    if (dependencies.isEmpty()) {
      Log.d(TAG, "areAllDependenciesResolved:: no dependencies")
      return true
    } else {
      Log.d(
        TAG,
        "areAllDependenciesResolved:: ${dependencies.size} dependencies exist " +
          "${dependencyMap.size} for ${getAgentName()}, hashcode ${hashCode()}",
      )
      dependencyMap.entries.forEach { entry ->
        Log.d(
          TAG,
          "areAllDependenciesResolved::  Agent " +
            "${getAgentName()}: dependency: ${entry.key}, initialized: ${entry.value}",
        )
      }
    }
    // Example: dependencies "a" and "b" with only "a" marked leave the map as {a=true, b=false},
    // so this returns false.
    if (dependencyMap.values.any { !it }) {
      Log.d(TAG, "areAllDependenciesResolved:: for ${getAgentName()} false")
      return false
    } else {
      Log.d(TAG, "areAllDependenciesResolved:: for ${getAgentName()} true")
      return true
    }
  }

  @Synchronized
  private fun hasFailed() = status?.isError() ?: false

  @Synchronized
  fun initCompleted(res: Status) {
    status = res
    val took = System.currentTimeMillis() - initTimeMillis
    Log.d(
      TAG,
      "${javaClass.simpleName} InitComplete errorCode=${res.getStatusCode().getValue()} took=$took",
    )
    // The callback is posted before any listener, and on the same handler, so it runs first.
    callback?.run {
      handler.post {
        onInitComplete(this@BaseAgent, res)
      }
    }
    // The state is read from the status just set; require throws if that status reports neither
    // success nor error.
    listeners.forEach { l: AgentReadyListener<Agent> ->
      if (isReady()) {
        handler.post { l.onReady(this) }
      } else {
        require(hasFailed()) { "Invalid state!" }
        handler.post { l.onFailed() }
      }
    }
    // Clearing keeps a later initCompleted call from notifying the same listeners twice.
    listeners.clear()
  }

  override fun getGraphQlRepository(): GraphQlRepository =
    agentRepository.getAgent(NetworkAgent::class.java)?.getGraphQlRepository()
      ?: error("Network agent null - GraphQlRepository")

  @Synchronized
  final override fun markDependencyInitialized(serviceAgentName: String): Boolean {
    // The check against the agent's own name ignores case, but membership in dependencies is
    // case-sensitive.
    require(
      !serviceAgentName.equals(getAgentName(), true) &&
        dependencies.contains(serviceAgentName),
    ) { "$serviceAgentName is not dependency of service agent: ${javaClass.simpleName}" }
    dependencyMap[serviceAgentName] = true
    // Returns true only once every declared dependency has been marked, and true at once if there
    // are none.
    return areAllDependenciesResolved()
  }

  @Synchronized
  fun initialize(e: AgentInitCallback?) {
    InitChecks.verify()
    Log.d(TAG, "Request to init ${javaClass.simpleName}")
    // A second call throws only in debug builds; otherwise it is ignored and the first callback is
    // kept.
    if (initialized) {
      IllegalStateException("${javaClass.simpleName} init already called!").also {
        if (DebugConfig.isDebug) {
          throw it
        }
      }
      return
    }
    initialized = true
    callback = e
    BackgroundTask().execute {
      Log.d(TAG, "Initializing ${javaClass.simpleName}")
      // The start time is taken inside the background task, so the logged duration excludes
      // queueing delay.
      initTimeMillis = System.currentTimeMillis()
      try {
        doInit()
      } catch (exception: Throwable) {
        Log.e(TAG, exception, "Failed to initialize agent ${getAgentName()}")
        CommonStatus.INTERNAL_ERROR.also { ng ->
          Logger.INSTANCE.logEvent(
            ErrorOccurred(
              ErrorType.drm,
              ErrorDetails(
                ng.getStatusCode().getValue().toString(),
                ng.getStatusCode().name,
                null,
                Log.getStackTraceString(exception),
                null,
              ),
            ),
          )
        }
        // On this path initCompleted runs on the background thread, and listeners still receive
        // the result through the handler.
        initCompleted(CommonStatus.INTERNAL_ERROR)
      }
    }
  }

  @Throws(org.json.JSONException::class)
  protected abstract fun doInit()
  final override fun isInitialized() = initialized

  @Synchronized
  final override fun isReady() = status?.isSuccess() ?: false
  final override fun getClientContext() = clientContext
  final override fun getDependencies() = dependencies

  companion object {
    private const val TAG = "nf_agent"
  }
}
