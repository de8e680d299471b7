/*
 * Manages the login configuration by keeping a copy in memory, reading back a JSON copy from
 * shared preferences, starting a single GraphQL poller and notifying the callbacks that are
 * waiting. startFetcher builds the poller once, under the lock, and gives it a
 * CachingLoginConfigListener that wraps this object. notifyLoginSuccess and notifyLoginFailure
 * remove every pending callback from the list and post the dispatch to the main thread, so each
 * registered callback hears at most one outcome. The lock guards the fetcher field and the
 * callback list.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import app.platform.agent.AppHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.MainThreadExecutor
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import config.ConfigRepository
import com.netflix.mediaclient.service.user.graphql.LoginConfigFetcher as LoginConfigPoller

/**
 * Fetches and caches the login configuration and hands it to the callbacks
 * waiting for it.
 */
class LoginConfigFetcher(
    @JvmField val context: Context,
    @JvmField val repository: ConfigRepository
) {
    companion object {
        private val configStorageKey = StringDecoder.decode("")
        private val parseFailedMessage = StringDecoder.decode("")
        private val successLogPrefix = StringDecoder.decode("")
        private val failureLogPrefix = StringDecoder.decode("")
        private val successLogSuffix = StringDecoder.decode("")
        private val logTag = StringDecoder.decode("")
        private val alreadyStartedMessage = StringDecoder.decode("")
        private val cacheHitMessage = StringDecoder.decode("")

        /**
         * Every element must be a UserAgent.NgpLoginConfigCallback, or the cast throws and the
         * callbacks after it are not called.
         */
        fun dispatchFailure(listeners: List<*>, error: Status) {
            listeners.iterator().forEach {
                (it as UserAgent.NgpLoginConfigCallback).onLoginConfigFail(error)
            }
        }

        fun dispatchSuccess(listeners: List<*>, config: Data) {
            listeners.iterator().forEach {
                (it as UserAgent.NgpLoginConfigCallback).onLoginConfigSuccess(config)
            }
        }
    }

    @JvmField
    var cachedLoginConfig: Data? = null

    @JvmField
    var fetcher: LoginConfigPoller? = null

    @JvmField
    var fetchInProgress: Boolean = false

    @JvmField
    val callbacks: ArrayList<Any> = ArrayList()

    @JvmField
    var enabled: Boolean = true

    @JvmField
    val lock: Any = Any()

    /**
     * Only the first call creates the poller and starts its fetch. Later calls only log and
     * return, even after a fetch has finished. Holding the lock keeps two threads from each
     * creating a poller.
     */
    fun startFetcher() {
        synchronized(lock) {
            if (fetcher != null) {
                Log.d(logTag, alreadyStartedMessage)
                return
            }
            fetcher = LoginConfigPoller(
                context,
                (repository as AppHost).graphQLClient,
                CachingLoginConfigListener(this)
            ).also(LoginConfigPoller::fetchLoginConfig)
        }
    }

    /**
     * Checks memory first, then the stored JSON, and saves a successful parse in memory. It
     * returns null when nothing is stored or when parsing throws.
     */
    fun getCachedLoginConfig(): Data? {
        cachedLoginConfig?.let {
            Log.d(logTag, cacheHitMessage)
            return it
        }
        val json = SharedPrefs.getString(context, configStorageKey, null)
        val value: Data? = if (json != null) try {
            JsonMapper.gson().fromJson(json, Data::class.java).also { cachedLoginConfig = it }
        } catch (e: Throwable) {
            Log.error(logTag, parseFailedMessage)
            null
        } else null
        return value
    }

    fun notifyLoginFailure(error: Status) {
        Log.d(logTag, failureLogPrefix + error)
        // Draining the list before posting means callbacks added after this point wait for the
        // next result instead of getting this one.
        val listeners = drainCallbacks()
        MainThreadExecutor.handler.post { dispatchFailure(listeners, error) }
    }

    fun notifyLoginSuccess(config: Data) {
        Log.d(logTag, successLogPrefix + config.ngpLoginConfiguration + successLogSuffix + config.countries?.size)
        // The dispatch runs later on the main thread, using the list as it was drained here.
        val listeners = drainCallbacks()
        MainThreadExecutor.handler.post { dispatchSuccess(listeners, config) }
    }

    /** Copies and clears the pending callbacks under the lock, so they run outside it. */
    fun drainCallbacks(): ArrayList<Any> {
        val copy = ArrayList<Any>()
        synchronized(lock) {
            copy.addAll(callbacks)
            callbacks.clear()
        }
        return copy
    }
}
