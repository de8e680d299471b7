/*
 * Serves three server configs (login, registration and account upgrade). Each is answered from a
 * stored copy while it is under two hours old; otherwise the caller joins a waiting list served by
 * a single in-flight request. When a request completes, its callback clears the pending field,
 * saves the result with a timestamp, then empties the waiting list and posts the outcome to the
 * main thread. On failure it falls back to any stored copy that still parses. Login and
 * account-upgrade JSON live in preferences, while registration JSON is held only in memory.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.Clocks
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.graphql.AccountUpgradeConfig
import com.netflix.mediaclient.service.user.graphql.LoginConfigFetcher
import com.netflix.mediaclient.service.user.requests.NgpSignupRegistrationConfig
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.MainThreadExecutor
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

class UserConfigCache(
    private val context: Context,
    private val userAgent: UserAgent,
    private val userManager: UserManager
) {
    private val tag = "nf_loginConfig"

    // Cached configs are served for up to two hours.
    private val configTtlMs: Int = 7200000

    /**
     * Set only by the matching save method and compared as now minus this value against
     * configTtlMs, inclusively: a config saved at 1,000,000 is still served at 8,200,000 but not
     * at 8,200,001.
     */
    private var loginConfigTime: Long = 0
    private var registrationConfigTime: Long = 0
    private var accountUpgradeConfigTime: Long = 0

    /**
     * Registration JSON is kept only in this field, never in preferences, so it lasts only as long
     * as this object.
     */
    private var registrationConfigJson: String? = null

    /**
     * Non-null while a request is in flight; each get method checks it to avoid a second request,
     * and the request's own callbacks set it back to null when it finishes.
     */
    private var loginConfigRequest: LoginConfigFetcher? = null
    private var registrationConfigRequest: NgpSignupRegistrationConfig? = null
    private var accountUpgradeConfigRequest: AccountUpgradeConfig? = null

    // Callbacks waiting for the pending request to complete.
    private val loginConfigCallbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
    /**
     * Each list is locked on itself both when a caller is added and when the list is drained.
     */
    private val registrationConfigCallbacks = mutableListOf<UserAgent.NgpRegistrationConfigCallback>()
    private val accountUpgradeConfigCallbacks = mutableListOf<UserAgent.NgpAccountUpgradeConfigCallback>()

    /**
     * A cache hit needs persisted JSON that parses, a non-null settings value and a fresh
     * loginConfigTime. Whether or not it hits, a request is started unless one is already pending,
     * so a hit still refreshes the stored copy.
     */
    fun getLoginConfig(callback: UserAgent.NgpLoginConfigCallback) {
        var respondedFromCache = false
        val persisted = PreferenceUtils.getStringPref(context, "ngp_login_config", null)
        // Malformed JSON makes parseLoginConfig return null, which counts as a miss.
        val parsed = persisted?.let { parseLoginConfig(it) }
        if (parsed?.ngpLoginConfiguration != null &&
            Clocks.clock.now() - loginConfigTime <= configTtlMs
        ) {
            Log.d(tag, "getLoginConfig response found in cache.")
            // A cached answer is delivered synchronously on the caller's thread, unlike queued
            // callers, who are answered through the main-thread handler.
            callback.onLoginConfigSuccess(parsed)
            respondedFromCache = true
        }

        // Only callers not already answered join the list, so a cache hit is not notified a second
        // time when the request completes.
        if (!respondedFromCache) {
            synchronized(loginConfigCallbacks) { loginConfigCallbacks.add(callback) }
        }

        // The callback just queued will be served by the request already in flight.
        loginConfigRequest?.let {
            Log.d(tag, "request is already pending.")
            return
        }

        val loginRequest = LoginConfigFetcher(
            context,
            userAgent.graphQLClient(),
            object : LoginConfigFetcher.Listener {
                override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
                    // Cleared first so that a call made after completion starts a new request
                    // instead of joining a finished one.
                    loginConfigRequest = null
                    // Saving before notifying means the new JSON and timestamp are in place by the
                    // time waiters run.
                    saveLoginConfig(data)
                    notifyLoginConfigSuccess(data)
                }

                override fun onFailure(status: Status) {
                    loginConfigRequest = null
                    // The fallback ignores age: any persisted copy that parses and carries a
                    // settings value is used. Otherwise every waiter gets the failure status.
                    val cachedData = loadLoginConfig()
                    if (cachedData == null || cachedData.ngpLoginConfiguration == null) {
                        notifyLoginConfigError(status)
                    } else {
                        Log.d(tag, "using cached response from prefs")
                        notifyLoginConfigSuccess(cachedData)
                    }
                }
            }
        )
        // Assigned before start() so that a completion delivered during start() clears the field
        // afterwards, rather than being overwritten and leaving a finished request marked as
        // pending.
        loginConfigRequest = loginRequest
        loginRequest.fetchLoginConfig()
    }

    /**
     * Follows the same flow as getLoginConfig, but reads the in-memory JSON, accepts any parsed
     * result, and treats UserManager.isAwaitingTos as a forced miss even within the
     * TTL.
     */
    fun getRegistrationConfig(callback: UserAgent.NgpRegistrationConfigCallback) {
        var respondedFromCache = false
        val parsed = registrationConfigJson?.let { parseRegistrationConfig(it) }
        if (parsed != null &&
            Clocks.clock.now() - registrationConfigTime <= configTtlMs &&
            !UserManager.isAwaitingTos
        ) {
            Log.d(tag, "getRegistrationConfig response found in cache. ")
            callback.onRegistrationConfigSuccess(parsed)
            respondedFromCache = true
        }

        if (!respondedFromCache) {
            synchronized(registrationConfigCallbacks) { registrationConfigCallbacks.add(callback) }
        }

        // Terms of service are requested only when UserFlags is disabled and the user is signed in
        // awaiting TOS. The value is computed before the pending check but used only if a new
        // request starts.
        val showTermsOfService =
            userManager.userState == UserAgent.UserState.SignedInAwaitTos

        registrationConfigRequest?.let {
            Log.d(tag, "registration request is already pending.")
            return
        }

        val registrationRequest = NgpSignupRegistrationConfig(
            context,
            userAgent.graphQLClient(),
            object : NgpSignupRegistrationConfig.Listener {
                override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                    registrationConfigRequest = null
                    saveRegistrationConfig(data)
                    notifyRegistrationConfigSuccess(data)
                }

                override fun onFailure(status: Status) {
                    registrationConfigRequest = null
                    // This fallback can return only what saveRegistrationConfig stored earlier in
                    // this instance.
                    val cachedData = loadRegistrationConfig()
                    if (cachedData == null) {
                        notifyRegistrationConfigError(status)
                    } else {
                        Log.d(tag, "using cached response from prefs")
                        notifyRegistrationConfigSuccess(cachedData)
                    }
                }
            }
        )
        registrationConfigRequest = registrationRequest
        // Unlike the other two requests, this start receives the TOS flag and the state store.
        registrationRequest.requestConfig(showTermsOfService, userManager)
    }

    /**
     * Follows the same flow as getLoginConfig with its own preference key and timestamp, but any
     * parseable copy counts as a hit, with no check on its contents.
     */
    fun getAccountUpgradeConfig(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        var respondedFromCache = false
        val persisted = PreferenceUtils.getStringPref(context, "ngp_account_upgrade_config", null)
        val parsed = persisted?.let { parseAccountUpgradeConfig(it) }
        if (parsed != null && Clocks.clock.now() - accountUpgradeConfigTime <= configTtlMs) {
            Log.d(tag, "getAccountUpgradeConfig response found in cache. ")
            callback.onAccountUpgradeConfigSuccess(parsed)
            respondedFromCache = true
        }

        if (!respondedFromCache) {
            synchronized(accountUpgradeConfigCallbacks) { accountUpgradeConfigCallbacks.add(callback) }
        }

        accountUpgradeConfigRequest?.let {
            Log.d(tag, "accountUpgradeConfig request is already pending.")
            return
        }

        val upgradeRequest = AccountUpgradeConfig(
            context,
            userAgent.graphQLClient(),
            object : AccountUpgradeConfig.Listener {
                override fun onSuccess(data: NgpAccountUpgradeMutation.Data) {
                    accountUpgradeConfigRequest = null
                    saveAccountUpgradeConfig(data)
                    notifyAccountUpgradeSuccess(data)
                }

                override fun onFailure(status: Status) {
                    accountUpgradeConfigRequest = null
                    // Falls back to any parseable persisted copy, regardless of its age.
                    val cachedData = loadAccountUpgradeConfig()
                    if (cachedData == null) {
                        notifyAccountUpgradeError(status)
                    } else {
                        Log.d(tag, "using cached response from prefs")
                        notifyAccountUpgradeSuccess(cachedData)
                    }
                }
            }
        )
        accountUpgradeConfigRequest = upgradeRequest
        upgradeRequest.fetchConfig()
    }

    /**
     * Copies and empties the list under its lock, so callbacks run outside the lock and any caller
     * added afterwards waits for the next request.
     */
    private fun drainLoginConfigCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
        synchronized(loginConfigCallbacks) {
            val snapshot = loginConfigCallbacks.toList()
            loginConfigCallbacks.clear()
            return snapshot
        }
    }

    private fun drainRegistrationConfigCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> {
        synchronized(registrationConfigCallbacks) {
            val snapshot = registrationConfigCallbacks.toList()
            registrationConfigCallbacks.clear()
            return snapshot
        }
    }

    private fun drainAccountUpgradeConfigCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> {
        synchronized(accountUpgradeConfigCallbacks) {
            val snapshot = accountUpgradeConfigCallbacks.toList()
            accountUpgradeConfigCallbacks.clear()
            return snapshot
        }
    }

    private fun failLoginConfigCallbacks(callbacks: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
        for (callback in callbacks) {
            callback.onLoginConfigFail(status)
        }
    }

    private fun failRegistrationConfigCallbacks(
        callbacks: List<UserAgent.NgpRegistrationConfigCallback>,
        status: Status
    ) {
        for (callback in callbacks) {
            callback.onRegistrationConfigFail(status)
        }
    }

    private fun failAccountUpgradeConfigCallbacks(
        callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>,
        status: Status
    ) {
        for (callback in callbacks) {
            callback.onAccountUpgradeConfigFail(status)
        }
    }

    private fun succeedLoginConfigCallbacks(
        callbacks: List<UserAgent.NgpLoginConfigCallback>,
        data: NgpLoginConfigurationQuery.Data
    ) {
        for (callback in callbacks) {
            callback.onLoginConfigSuccess(data)
        }
    }

    private fun succeedRegistrationConfigCallbacks(
        callbacks: List<UserAgent.NgpRegistrationConfigCallback>,
        data: NgpRegistrationConfigurationMutation.Data
    ) {
        for (callback in callbacks) {
            callback.onRegistrationConfigSuccess(data)
        }
    }

    private fun succeedAccountUpgradeConfigCallbacks(
        callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>,
        data: NgpAccountUpgradeMutation.Data
    ) {
        for (callback in callbacks) {
            callback.onAccountUpgradeConfigSuccess(data)
        }
    }

    /**
     * Any Gson exception is logged and turned into null, which every caller treats as having no
     * stored config.
     */
    private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? =
        runCatching { JsonMapper.getGson().fromJson(json, NgpLoginConfigurationQuery.Data::class.java) }
            .onFailure { Log.e(tag, "Failed to parse login config from persisted response") }
            .getOrNull()

    private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? =
        runCatching { JsonMapper.getGson().fromJson(json, NgpRegistrationConfigurationMutation.Data::class.java) }
            .onFailure { Log.e(tag, "Failed to parse registration config from persisted response") }
            .getOrNull()

    private fun parseAccountUpgradeConfig(json: String): NgpAccountUpgradeMutation.Data? =
        runCatching { JsonMapper.getGson().fromJson(json, NgpAccountUpgradeMutation.Data::class.java) }
            .onFailure { Log.e(tag, "Failed to parse account upgrade config from persisted response") }
            .getOrNull()

    private fun loadLoginConfig(): NgpLoginConfigurationQuery.Data? {
        val persisted = PreferenceUtils.getStringPref(context, "ngp_login_config", null)
        return persisted?.let { parseLoginConfig(it) }
    }

    private fun loadRegistrationConfig(): NgpRegistrationConfigurationMutation.Data? {
        return registrationConfigJson?.let { parseRegistrationConfig(it) }
    }

    private fun loadAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? {
        val persisted = PreferenceUtils.getStringPref(context, "ngp_account_upgrade_config", null)
        return persisted?.let { parseAccountUpgradeConfig(it) }
    }

    /**
     * Writes under the same key that getLoginConfig and loadLoginConfig read, then stamps
     * loginConfigTime so the copy counts as fresh.
     */
    private fun saveLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        val json = JsonMapper.getGson().toJson(data)
        PreferenceUtils.putStringPref(context, "ngp_login_config", json)
        loginConfigTime = Clocks.clock.now()
    }

    /**
     * Unlike the other two save methods, this one stores the JSON only in memory.
     */
    private fun saveRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
        val json = JsonMapper.getGson().toJson(data)
        registrationConfigJson = json
        registrationConfigTime = Clocks.clock.now()
    }

    private fun saveAccountUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
        val json = JsonMapper.getGson().toJson(data)
        PreferenceUtils.putStringPref(context, "ngp_account_upgrade_config", json)
        accountUpgradeConfigTime = Clocks.clock.now()
    }

    /**
     * Removes the stored login and account-upgrade JSON and the in-memory registration JSON, so
     * the next get of each misses the cache and starts a fetch.
     */
    fun clear() {
        registrationConfigJson = null
        registrationConfigTime = 0
        loginConfigTime = 0
        PreferenceUtils.removePref(context, "ngp_login_config")
        registrationConfigJson = null
        PreferenceUtils.removePref(context, "ngp_account_upgrade_config")
    }

    /**
     * The waiting list is drained on the completing thread, but the callbacks are posted to the
     * main thread, so waiters are always answered there.
     */
    private fun notifyLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
        Log.d(
            tag,
            "notifyLoginConfigSuccess ${data.ngpLoginConfiguration} countryCount=${data.countries?.size}"
        )
        val callbacks = drainLoginConfigCallbacks()
        MainThreadExecutor.handler.post { succeedLoginConfigCallbacks(callbacks, data) }
    }

    private fun notifyLoginConfigError(status: Status) {
        Log.d(tag, "notifyLoginConfigError $status")
        val callbacks = drainLoginConfigCallbacks()
        MainThreadExecutor.handler.post { failLoginConfigCallbacks(callbacks, status) }
    }

    private fun notifyRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.d(tag, "notifyRegistrationConfigSuccess ${data.ngpSignupInit} ")
        val callbacks = drainRegistrationConfigCallbacks()
        MainThreadExecutor.handler.post { succeedRegistrationConfigCallbacks(callbacks, data) }
    }

    private fun notifyRegistrationConfigError(status: Status) {
        Log.d(tag, "notifyRegistrationConfigError $status")
        val callbacks = drainRegistrationConfigCallbacks()
        MainThreadExecutor.handler.post { failRegistrationConfigCallbacks(callbacks, status) }
    }

    private fun notifyAccountUpgradeSuccess(data: NgpAccountUpgradeMutation.Data) {
        Log.d(tag, "notifyAccountUpgradeConfigSuccess ${data.ngpAccountUpgrade} ")
        val callbacks = drainAccountUpgradeConfigCallbacks()
        MainThreadExecutor.handler.post { succeedAccountUpgradeConfigCallbacks(callbacks, data) }
    }

    private fun notifyAccountUpgradeError(status: Status) {
        Log.d(tag, "notifyAccountUpgradeConfigError $status")
        val callbacks = drainAccountUpgradeConfigCallbacks()
        MainThreadExecutor.handler.post { failAccountUpgradeConfigCallbacks(callbacks, status) }
    }
}
