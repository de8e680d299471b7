package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils
import com.netflix.mediaclient.service.user.UserAgentHelper as ProfileHandleUtils
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.playeridentity.network.FetchAutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestedHandleResult
import com.netflix.nfgsdk.internal.session.SessionInfo
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The auto handle agent manages the auto handle flows.
 */
internal class AutoHandleAgentImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AutoHandleAgentImpl")
) : AutoHandleAgent, CoroutineScope {

    companion object {
        private const val TAG = "nf_identity_autoHandle"
        /**
         * The two keys form a prefetch queue holding at most two handles; both filling and
         * draining walk them in this order, so the first slot is always used first.
         */
        private const val KEY_SHARE_PREFS_FIRST_HANDLE = "firstAutoHandle"
        private const val KEY_SHARE_PREFS_SECOND_HANDLE = "secondAutoHandle"
    }

    lateinit var userAgent: UserAgent
        private set
    private lateinit var prefetchStore: AutoHandleStore
    lateinit var sessionInfo: SessionInfo

    /**
     * Being non-null marks the listener as registered, so calling initialize again adds no second
     * listener to the user agent.
     */
    private var statusListener: UserStatusListener? = null
    /**
     * Holds one tooltip entry per profile guid; it is replaced by the stored list when feature
     * flags are read, and written back in full by suggestHandleTooltipShown.
     */
    private var profileFlags = mutableListOf<NgpStoreApi.ProfileFeatureFlags>()
    /**
     * Makes each prefetch pass count its slots and fill them in one critical section, so two
     * overlapping passes cannot both see the same empty slot and fetch twice.
     */
    private val mutex = Mutex()

    /**
     * Stores the user agent and session info, starts prefetching handles and
     * listens for profile changes and stored feature flags.
     */
    suspend fun initialize(userAgent: UserAgent, sessionInfo: SessionInfo) {
        this.userAgent = userAgent
        this.sessionInfo = sessionInfo
        // Ensures the current profile has an entry before stored flags arrive; passing false never
        // resets a flag that is already true.
        userAgent.currentProfileGuid?.let { setTooltipForProfile(it, false) }
        // Must be assigned before any handle is served, since serveHandle and onPutHandleResult
        // read it.
        prefetchStore = AutoHandleStore(context, sessionInfo)
        if (userAgent.isUserLoggedIn) {
            // Returns at once, because the refresh launches its own coroutine; initialize does not
            // wait for the fetch.
            checkAndRefreshOnUserAuth(userAgent, "doInit")
        }

        if (statusListener == null) {
            Log.d(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            val userStatusListener = object : SimpleUserStatusListener() {
                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        Log.d(TAG, "onProfileChange userStatusListener ")
                        // The listener callback cannot suspend, so the refresh is launched in this
                        // object's scope.
                        launch {
                            checkAndRefreshOnUserAuth(userAgent, "onProfileChange")
                        }
                    }
                }
            }
            userAgent.addListener(userStatusListener)
            statusListener = userStatusListener
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }

        val featureFlagsCallback = object : SharedStorageUtils.FeatureFlagsCallback {
            override fun onFeatureFlagsRead(blob: NgpStoreApi.FeatureFlagsBlob?) {
                Log.d(TAG, "featureFlagsBlob: $blob")
                val profileFlags = blob?.flags
                if (profileFlags != null) {
                    // The stored list replaces the in-memory one and drops the entry added
                    // earlier, so the current profile's entry is ensured again just below.
                    this@AutoHandleAgentImpl.profileFlags =
                        profileFlags as MutableList<NgpStoreApi.ProfileFeatureFlags>
                    this@AutoHandleAgentImpl.userAgent.currentProfileGuid
                        ?.let { setTooltipForProfile(it, false) }
                }
            }
        }
        // When the platform services or the store API are unavailable, no flags are read and the
        // locally built list stays in use.
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.ngpStore?.let {
            SharedStorageUtils.readFeatureFlags(it, featureFlagsCallback)
        }
    }

    override suspend fun getSuggestedHandle(): SuggestedHandleResult {
        var preprocessedHandle: String? = null
        // Takes the first non-empty slot and clears it, so each prefetched handle is served only
        // once and its slot is free for the next prefetch pass.
        for (prefKey in listOf(KEY_SHARE_PREFS_FIRST_HANDLE, KEY_SHARE_PREFS_SECOND_HANDLE)) {
            val storedHandle = PreferenceUtils.getStringPref(context, prefKey, null)
            if (storedHandle != null) {
                preprocessedHandle = storedHandle
                PreferenceUtils.putStringPref(context, prefKey, null)
                break
            }
        }
        // A prefetched handle is served and returned as an Ok response without any network call.
        preprocessedHandle?.let {
            serveHandle(it)
            return SuggestedHandleResult(
                FetchHandleStatus.Ok, it, 0
            )
        }

        // suspendCoroutine bridges the launched fetch; the caller resumes with the raw response
        // once handleFetchResult has logged it and, on success, served the handle.
        return suspendCoroutine { continuation ->
            Log.d(TAG, "no prefetched handles, fetching directly")
            val requestId = UUID.randomUUID().toString()
            val request = FetchAutoHandleRequest(userAgent, false, requestId)
            launch(CoroutineExceptionHandler { _, throwable -> Log.d(TAG, "autoHandle coroutine failed: $throwable") }) {
                val fetchHandleResult = request.fetch()
                Log.d(TAG, "getSuggestedHandle Response $fetchHandleResult")
                handleFetchResult(fetchHandleResult, false, requestId)
                continuation.resume(fetchHandleResult)
            }
        }
    }

    /**
     * Does nothing when there is no current profile; otherwise it sets that profile's flag to true
     * and persists the whole flag list, not just that entry.
     */
    override fun suggestHandleTooltipShown() {
        Log.d(TAG, "suggestHandleTooltipShown:: updating sharedStorage.")
        userAgent.currentProfileGuid
            ?.let {
                setTooltipForProfile(it, true)
                NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.ngpStore?.let {
                    Log.d(TAG, "writing profileFlags: $profileFlags")
                    SharedStorageUtils.saveFeatureFlags(it, context, profileFlags)
                }
            }
    }

    /**
     * Follows the same live path as the fallback in getSuggestedHandle but never reads or clears
     * the prefetch slots.
     */
    override suspend fun fetchSuggestedHandle(): SuggestedHandleResult {
        return suspendCoroutine { continuation ->
            Log.d(TAG, "fetching autoHandle")
            val requestId = UUID.randomUUID().toString()
            val request = FetchAutoHandleRequest(userAgent, false, requestId)
            launch(CoroutineExceptionHandler { _, throwable -> Log.d(TAG, "autoHandle coroutine failed: $throwable") }) {
                val fetchHandleResult = request.fetch()
                Log.d(TAG, "getSuggestedHandle Response $fetchHandleResult")
                handleFetchResult(fetchHandleResult, false, requestId)
                continuation.resume(fetchHandleResult)
            }
        }
    }

    // -------------------------------------------- private --------------------------------------

    private fun isHandleRequired(userAgent: UserAgent): Boolean {
        // Returns true as soon as any profile needs a handle, and also when the profile list is
        // null; for example, two profiles that both have handles give false.
        return userAgent.allProfiles?.let { list ->
            var result = false
            for (profile in list) {
                if (ProfileHandleUtils.needsHandle(profile)) {
                    result = true
                    break
                }
            }
            result
        } ?: true
    }

    private fun checkAndRefreshOnUserAuth(userAgent: UserAgent, source: String) {
        // Skips the locked pass entirely when no profile needs a handle, so no coroutine is
        // launched.
        if (!isHandleRequired(userAgent)) {
            Log.d(TAG, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
            return
        }
        launch(CoroutineExceptionHandler { _, throwable -> Log.d(TAG, "autoHandle coroutine failed: $throwable") }) {
            mutex.withLock {
                // Worked example: 2 needed and 0 prefetched gives 2, capped to 1, so one fetch
                // runs; 1 needed and 1 prefetched gives 0, which becomes null, so nothing is
                // fetched.
                val handlesNeeded = countNeededHandles(userAgent)
                val handlesPrefetched = countPrefetchedHandles()
                // fetch at most one handle per check, and only while fewer are prefetched than needed
                var fetchTarget = (handlesNeeded - handlesPrefetched).coerceAtMost(1)
                    .let { if (it > 0) it else null }
                // On login, prefetch one handle even when no profile needs one.
                if (source == "onLogin" && fetchTarget == null && handlesNeeded == 0) fetchTarget =
                    1

                Log.d(
                    TAG, "checkAndRefreshOnUserAuth - source:$source, " +
                            "handlesNeeded: $handlesNeeded, " +
                            "handlesPrefetched:$handlesPrefetched, " +
                            "handlesToPrefetch:$fetchTarget"
                )

                // Returns only from the withLock block, so the mutex is released on this early
                // exit.
                if (null == fetchTarget) return@withLock

                // Because fetchTarget is at most 1, this loop runs a single time; prefetch
                // responses are logged but never served here.
                repeat(fetchTarget) { req ->
                    val requestId = UUID.randomUUID().toString()
                    val fetchHandleResult =
                        FetchAutoHandleRequest(userAgent, true, requestId).fetch()
                    Log.d(
                        TAG, "prefetchedHandle source:$source, " +
                                "req:$req, Response $fetchHandleResult"
                    )
                    handleFetchResult(fetchHandleResult, true, requestId)
                    // The handle is stored whenever the response carries one; a response without a
                    // handle leaves the slots unchanged.
                    fetchHandleResult.handle?.let { putPrefetchedHandle(it) }
                }
            }
        }

    }

    // profile needs handle iff not Kidsprofile and handle not already assigned
    // to the profile
    private fun countNeededHandles(userAgent: UserAgent): Int {
        // Counts non-kids profiles without a full handle, and only when logged in with an
        // activated profile. For example, three profiles, one kids and one already holding a
        // handle, give 1. It returns 0 when the profile list is null, unlike isHandleRequired.
        return if (userAgent.isUserLoggedIn && userAgent.isCurrentProfileActivated) {
            userAgent.allProfiles?.let { profiles ->
                profiles.count { !it.isKidsProfile && it.fullHandle == null }
            } ?: 0
        } else {
            0
        }
    }

    /**
     * Yields 0, 1 or 2, the number of filled slots.
     */
    private fun countPrefetchedHandles(): Int {
        return listOf(KEY_SHARE_PREFS_FIRST_HANDLE, KEY_SHARE_PREFS_SECOND_HANDLE)
            .count { prefKey ->
                PreferenceUtils.getStringPref(context, prefKey, null) != null
            }
    }

    // Hands the handle to the store and logs that it was served.
    private fun serveHandle(handle: String) {
        // The store keeps served handles so the next successful save event can report them.
        prefetchStore.onHandleServed(handle)
        Logger.logEvent(
            ServePlayerAutoGenHandle(
                handle,
                sessionInfo.getSessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun onPutHandleResult(putHandleResult: SetHandleRequest.Result) {
        // On Ok it logs the saved handle, using "gotNull" when the response or its handle is null,
        // together with all served handles, and then clears them. On any other status the served
        // list is kept, so a later successful save also reports those handles.
        if (putHandleResult.status == SaveHandleStatus.Ok) {
            val identityResponse = putHandleResult.handle

            Logger.logEvent(
                SavePlayerHandleEnd(
                    identityResponse?.fullHandle ?: "gotNull",
                    prefetchStore.getServedHandles(),
                    null,
                    false,
                    0L,
                    putHandleResult.status.ordinal.toString(),
                    putHandleResult.status.name,
                    0L,
                    null,
                    sessionInfo.getSessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
            // Clearing comes after the event is built, so that event still carries the served
            // handles.
            prefetchStore.clearServedHandles()
        } else {
            Logger.logEvent(
                SavePlayerHandleError(
                    0L,
                    null,
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        putHandleResult.alertFields?.errorCode.toString(),
                        putHandleResult.status.name,
                        false,
                        "none",
                        emptyArray<String>()
                    ),
                    sessionInfo.getSessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }

    /**
     * Finds the profile's entry or creates one with the flag false. A true argument sets the flag,
     * while false never clears it: an entry already at true stays true.
     */
    private fun setTooltipForProfile(profileGuid: String, tooltipShown: Boolean) {
        var ngpStoreProfileFlags =
            profileFlags.firstOrNull { it.profileGuid == profileGuid }
        if (null == ngpStoreProfileFlags) {
            ngpStoreProfileFlags = NgpStoreApi.ProfileFeatureFlags().apply {
                this.profileGuid = profileGuid
                autoHandleToolTipShown = false
            }
            profileFlags.add(ngpStoreProfileFlags)
        }

        if (tooltipShown) {
            ngpStoreProfileFlags.autoHandleToolTipShown = true
        }

        Log.d(TAG, "setTooltipForProfile mNgpStoreProfileFlags:$profileFlags")
    }

    private fun putPrefetchedHandle(newHandle: String) {
        for (item in listOf(KEY_SHARE_PREFS_FIRST_HANDLE, KEY_SHARE_PREFS_SECOND_HANDLE)) {
            // Fills the first empty slot; when both are full the new handle is dropped, which the
            // mutex keeps from happening within a single pass.
            if (PreferenceUtils.getStringPref(context, item, null) == null) {
                PreferenceUtils.putStringPref(context, item, newHandle)
                return
            }
        }
        Log.d(TAG, "putPrefetchedHandle - fetched extra unnecessarily")
    }

    private fun handleFetchResult(
        result: SuggestedHandleResult,
        fromPrefetch: Boolean,
        requestId: String
    ) {
        // An Ok status with a handle logs an end event. An Ok status with a null handle logs
        // nothing and serves nothing. Any other status logs an error event with the status name
        // and the error message.
        if (result.status == FetchHandleStatus.Ok) {
            val suggestedHandle = result.handle
            if (suggestedHandle != null) {
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(suggestedHandle),
                        fromPrefetch,
                        null,
                        false,
                        0L,
                        result.status.ordinal.toString(),
                        result.status.name,
                        0L,
                        requestId,
                        sessionInfo.getSessionId(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null
                    )
                )
            }
            // do not serve fetched handle on prefetch
            if (fromPrefetch) return
            // Only live fetches reach this point, so a prefetched handle is served only when
            // getSuggestedHandle later takes it from a slot.
            if (suggestedHandle != null) {
                serveHandle(suggestedHandle)
            }
        } else {
            Logger.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0L,
                    null,
                    null,
                    ErrorType.identity,
                    requestId,
                    ErrorDetails(
                        result.status.name,
                        result.errorMessage,
                        false,
                        "none",
                        emptyArray<String>()
                    ),
                    sessionInfo.getSessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }
}
