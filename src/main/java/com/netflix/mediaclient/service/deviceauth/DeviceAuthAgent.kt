/*
 * Sets up device authentication on a background coroutine. doInit reads and clears a one-shot
 * preference that forces ESN migration. It then runs a chain that stops at the first failure: load
 * the DRM ids, get the device id from the shared store, build the ESN, create the crypto instance.
 * The first non-OK status, or OK, goes to initCompleted. The chain fills the shared fields
 * deviceId, esn and the migration flags, and esn must be built before getEsnProvider or the
 * migration check reads it. Later, onDeviceIdReceived and onSsoTokenReceived write new values back
 * to the shared store.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.DeviceIdBlobReporter
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.CompositeAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.drm.CryptoInstanceFactory
import com.netflix.mediaclient.service.deviceauth.drm.DrmManager
import com.netflix.mediaclient.service.deviceauth.crypto.ErrorReporter
import com.netflix.mediaclient.service.deviceauth.esn.EsnFactory
import com.netflix.mediaclient.service.deviceauth.esn.Esn
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.service.deviceauth.widevine.DrmIdRetriever
import com.netflix.mediaclient.service.error.reporting.ErrorSource
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.Utilities
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.PlatformClientCp

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import app.logging2.InternalErrorLogger as ErrorLogger
import logging.DeviceInfoFactory

/**
 * Acts as its own CoroutineScope, so every launch from this agent runs on ioContext rather than on
 * the caller's thread.
 */
class DeviceAuthAgent(
    context: PlatformClientContext,
    list: List<String>,
    logger: ClLogger,
    private val errorReporter: ErrorReporter,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : CompositeAgent(context, list, logger), DeviceAuth, CoroutineScope {

    /**
     * Returns ioContext itself, with no Job added, so nothing here cancels coroutines that are
     * already launched.
     */
    override val coroutineContext: CoroutineContext
        get() = ioContext
    /**
     * Read once in doInit from a preference that is then deleted, so a forced migration applies to
     * a single initialization only.
     */
    private var forceEsnMigration = false
    /**
     * Starts equal to forceEsnMigration. checkEsnMigration can only raise it to true, and no shown
     * code lowers it again.
     */
    private var esnMigrationNeeded = false

    /**
     * Stays null until the shared store or an MSL response header supplies it. Both getDeviceId
     * and onSsoTokenReceived handle the null case.
     */
    private var deviceId: String? = null
    /**
     * Assigned only when createEsn succeeds. Reading it earlier, or after a failed init, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var esn: Esn
    private val widevineIdsLoader = DrmIdRetriever(Utilities.getSecurityLevel())

    init {
        Log.infoFormat(TAG, "NGP Sdk Version=%s", "1.9.0")
    }

    /**
     * Lazy, so the store is taken from the agent context on first use, after the agent is
     * attached, and not during construction.
     */
    private val ngpStore = lazy { ngpStoreOf(this) }

    override fun doInit() {
        forceEsnMigration = PreferenceUtils.getBooleanPref(getContext(), "nf_drm_force_esn_migration")
        esnMigrationNeeded = forceEsnMigration
        Log.verbose(TAG, "Force ESN migration: $forceEsnMigration")
        // Removing the preference right after reading it keeps a forced migration from repeating
        // on every start.
        PreferenceUtils.removePref(getContext(), "nf_drm_force_esn_migration")
        launch {
            // Each step runs only if the previous one returned CommonStatus.OK. For example, if
            // DRM ids fail with LEGACY_CRYPTO, no ESN or crypto instance is built and
            // initCompleted receives LEGACY_CRYPTO.
            var status: Status = loadWidevineIds()
            if (status == CommonStatus.OK) {
                status = buildDeviceIdTokenAndEsn()
            }
            if (status == CommonStatus.OK) {
                status = createCryptoInstance()
            }
            initCompleted(status)
        }
    }

    /**
     * Turns each kind of loader exception into its own status and reports it. Catch order matters:
     * MediaDrm.MediaDrmStateException extends IllegalStateException, so it lands in the
     * IllegalStateException branch, and only otherwise-unmatched throwables reach the final
     * generic branch.
     */
    private fun loadWidevineIds(): Status {
        return try {
            val start = TimeSource.clock.currentTimeMillis()
            // may throw UnsupportedSchemeException
            widevineIdsLoader.retrieveDrmIds()
            val elapsed = TimeSource.clock.currentTimeMillis() - start
            Log.debug(TAG, "loadWidevineIds took=%d ms", elapsed)
            CommonStatus.OK!!
        } catch (e: UnsupportedSchemeException) {
            Log.error(TAG, e, "loadWidevineIds: UnsupportedSchemeException")
            errorReporter.reportError(ErrorSource.msl, StatusCode.MSL_DRM_UNSUPPORTED_SCHEME, e)
            CommonStatus.DRM_UNSUPPORTED_SCHEME!!
        } catch (e: WidevineNotSupportedException) {
            Log.warnWithCause(TAG, e, "Widevine not supported, never used before, we will not be able to recover")
            errorReporter.reportError(ErrorSource.msl, StatusCode.MSL_LEGACY_CRYPTO, null)
            CommonStatus.LEGACY_CRYPTO!!
        } catch (e: WidevinePluginBadStateException) {
            Log.warnWithCause(TAG, e, "Widevine plugin in bad state ")
            errorReporter.reportError(ErrorSource.msl, StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE, null)
            CommonStatus.WIDEVINE_PLUGIN_IN_BAD_STATE!!
        } catch (e: IllegalStateException) {
            Log.error(TAG, e, "loadWidevineIds: IllegalStateException")
            errorReporter.reportError(ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            CommonStatus.MEDIADRM_STATE_EXCEPTION!!
        } catch (e: Throwable) {
            Log.error(TAG, e, "loadWidevineIds: IllegalStateException")
            errorReporter.reportError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            CommonStatus.CDM_GENERIC_ERROR!!
        }
    }

    /**
     * Reads the shared store only when no device id is known and the config agent is either absent
     * or does not disable the store. createEsn runs in every case, so the ESN may be built while
     * deviceId is still null.
     */
    private suspend fun buildDeviceIdTokenAndEsn(): Status {
        if (deviceId == null) {
            val sdkConfigAgent = getAgentContext().getAgent(SdkConfigAgent::class.java)
            if (sdkConfigAgent == null || !sdkConfigAgent.isNgpStoreDisabled()) {
                Log.debug(TAG, getAgentTag() + " buildDeviceIdTokenAndEsn getting it from shared storage")
                readDeviceIdFromSharedStorage()
            }
        }
        return createEsn()
    }

    private suspend fun readDeviceIdFromSharedStorage() {
        Log.verbose(TAG, "Will try to acquire deviceId mutex.")
        // Polls the cross-process mutex every 200 ms for at most 5000 ms, which is roughly 25
        // attempts. On timeout, acquired is null, but the read below still goes ahead.
        val acquired = withTimeoutOrNull(MAX_TIME_TO_WAIT_FOR_ACQUIRING_DEVICE_ID_MUTEX_MS) {
            var result = false
            while (!result) {
                result = suspendCancellableCoroutine<Boolean> {
                    SharedStorageUtils.observeDeviceIdMutex(ngpStore.value) { locked -> it.resume(locked) }
                }
                if (!result) {
                    delay(200)
                }
            }
            result
        }
        Log.verbose(TAG, "Successfully acquired mutex for deviceId ? ${acquired == true}")
        val start = TimeSource.clock.elapsedRealtime()

        // Suspends until the store's callback fires and resumes once with either the stored token
        // or null.
        deviceId = suspendCoroutine<String?> {
            SharedStorageUtils.readDeviceId(ngpStore.value, object : SharedStorageUtils.DeviceIdCallback {
                override fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                    val took = TimeSource.clock.elapsedRealtime() - start
                    Log.verbose(TAG, "${getAgentTag()} ngp_store read done. Took: $took, data: $blob")
                    // The blob is reported before it is checked, so a null or empty blob is
                    // reported too.
                    reportDeviceIdBlob(this@DeviceAuthAgent, blob)
                    if (blob?.deviceIdToken != null) {
                        Log.verbose(TAG, "${getAgentTag()} onDeviceIdFromSharedStorage:: deviceIdToken found:${blob.deviceIdToken}")
                        it.resume(blob.deviceIdToken)
                    } else {
                        Log.debug(TAG, "${getAgentTag()} onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.")
                        // Holding the mutex here makes other packages wait for this one to get a
                        // device id from the server. onDeviceIdReceived releases it.
                        onDeviceIdNotFound()
                        it.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Takes agent as a parameter and not this, because it is called from the lazy initializer.
     */
    private fun ngpStoreOf(agent: DeviceAuthAgent): NgpStoreApi {
        return agent.getAgentContext().ngpStore
    }

    override fun getAgentName(): String {
        return agentName
    }

    private val agentName = "DeviceAuthAgent"

    /**
     * Logs a drm-type ErrorOccurred event carrying the status code's name and numeric value as
     * strings, the stack trace of e, and the message s.
     */
    private fun logDrmError(status: Status, e: Throwable?, s: String) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    false,
                    Log.getStackTraceString(e),
                    arrayOf(s),
                ),
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    override fun getEsnProvider(): Esn {
        return esn
    }

    override fun isEsnMigrationNeeded(): Boolean {
        return esnMigrationNeeded
    }

    /**
     * Builds the ESN from the Android context, the device properties and the loaded DRM ids. A
     * MediaDrmStateException maps to MEDIADRM_STATE_EXCEPTION. Any other failure is reported as a
     * generic CDM error but returns CREATE_ESN_FAILURE.
     */
    private fun createEsn(): Status {
        return try {
            val start = TimeSource.clock.currentTimeMillis()
            val context = getPlatformClientContext().getAndroidContext()
            val code = DeviceInfoFactory.create(getContext())
            esn = EsnFactory(context, code, widevineIdsLoader).getEsn()
            val took = TimeSource.clock.currentTimeMillis() - start
            Log.debug(TAG, "createESN took=%d ms", took)
            CommonStatus.OK!!
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.error(TAG, e, "MediaDrmStateException:")
            errorReporter.reportError(ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            CommonStatus.MEDIADRM_STATE_EXCEPTION!!
        } catch (e: Throwable) {
            errorReporter.reportError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            CommonStatus.CREATE_ESN_FAILURE!!
        }
    }

    /**
     * Overwrites any id already held, then releases the mutex taken in onDeviceIdNotFound before
     * saving the header value to the shared store.
     */
    override fun onDeviceIdReceived(deviceIdHeader: String) {
        Log.debug(TAG, "Device ID already exists: $deviceId and we just received it in MSL http response header: $deviceIdHeader")
        this.deviceId = deviceIdHeader
        PlatformClientCp.releaseDeviceIdMutex()
        SharedStorageUtils.saveDeviceId(getContext(), ngpStore.value, deviceIdHeader)
    }

    /**
     * Bridges the DRM manager's callback API into a suspend call. Whichever callback fires first
     * decides the status. A reclaimed resource counts as OK, and only onDrmReady runs the ESN
     * migration check.
     */
    private suspend fun createCryptoInstance(): Status {
        return suspendCoroutine {
            try {
                Log.verbose(TAG, "::init createCryptoInstance ")
                val start = TimeSource.clock.elapsedRealtime()
                CryptoInstanceFactory.createCryptoInstance(
                    getPlatformClientContext().getAndroidContext(),
                    errorReporter,
                    this,
                    getAgentContext().getConfiguration(),
                    object : DrmManager.DrmReadyCallback {
                        override fun onDrmReady() {
                            Log.debug(TAG, "DRM manager is ready took=%d", TimeSource.clock.elapsedRealtime() - start)
                            it.resume(checkEsnMigration(this@DeviceAuthAgent))
                        }

                        override fun onDrmError(status: Status) {
                            Log.info(TAG, "::init: drmError:: Failed to create MSL crypto registry $status")
                            logDrmError(status, null, "::init: drmError:: Failed to create MSL crypto registry")
                            it.resume(status)
                        }

                        override fun onDrmResourceReclaimed() {
                            Log.verbose(TAG, "::init: drmResourceReclaimed:: NOOP")
                            it.resume(CommonStatus.OK)
                        }
                    },
                )
            } catch (e: UnsupportedSchemeException) {
                Log.error(TAG, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
                val status = CommonStatus.MSL_CRYPTO_REGISTRY_FAILURE!!
                logDrmError(status, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
                it.resume(status)
            }
        }
    }

    override fun getVerificationMode(): VerificationMode {
        return VerificationMode.DELAYED_VERIFY
    }

    override fun getDeviceId(): String? {
        return deviceId
    }

    /**
     * Public so the store-read callback can call it. The reason text tells other packages that the
     * device id becomes usable once the mutex is released.
     */
    fun onDeviceIdNotFound() {
        PlatformClientCp.holdDeviceIdMutex(
            "Pkg " + getContext().getPackageName() + " initializing MSL" +
                " - deviceId can be consumed once mutex is released",
        )
    }

    /**
     * Guards run in order: SSO disabled, then no device id (logged as an error), then the user not
     * logged in. The token is saved to shared storage only when all three pass.
     */
    override fun onSsoTokenReceived(ssoToken: String) {
        if (getAgentContext().getAgent(SdkConfigAgent::class.java)?.isSsoDisabled() == true) {
            Log.debug(TAG, "${getAgentTag()} onSsoTokenReceived:: disabled")
            return
        }

        if (deviceId == null) {
            Log.info(TAG, "setSsoToken called but deviceId is missing.")
            ErrorLogger.logError("Got ssoToken but missing deviceId.")
            return
        }

        if (!PreferenceUtils.getBooleanPref(getContext(), "nf_user_status_loggedin")) {
            Log.debug(TAG, "setSsoToken skip - signup / login steps not done.")
            return
        }

        Log.debug(TAG, "setSsoToken saving to shared storage")
        SharedStorageUtils.saveSsoToken(ngpStore.value, getContext(), ssoToken)
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
        /**
         * Upper bound for polling the device id mutex in readDeviceIdFromSharedStorage. After it
         * expires, the read goes ahead without the mutex.
         */
        private const val MAX_TIME_TO_WAIT_FOR_ACQUIRING_DEVICE_ID_MUTEX_MS = 5000L

        /**
         * Forwards the blob, which may be null, to DeviceIdBlobReporter.
         */
        private fun reportDeviceIdBlob(agent: DeviceAuthAgent, blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
            DeviceIdBlobReporter.report(blob)
        }

        /**
         * Sets esnMigrationNeeded when the state is anything other than NO_ESN_MIGRATION_L3 or a
         * migration is forced. If a migration is needed while offline, it stores the current ESN
         * and returns NO_CONNECTIVITY_FOR_ESN_MIGRATION, which becomes the init status.
         */
        private fun checkEsnMigration(agent: DeviceAuthAgent): Status {
            val context: Context = agent.getPlatformClientContext().getAndroidContext()
            val connected = ConnectivityUtils.isConnected(context)
            agent.getContext()
            val esnMigration = Utilities.getEsnMigrationState(agent.esn)
            Log.verbose(TAG, "ESN migration state: $esnMigration")
            // For example, a state of NO_ESN_MIGRATION_L3 with no force flag leaves needsMigration
            // false, so the method returns OK whatever the connectivity.
            val needsMigration = esnMigration != EsnMigrationState.NO_ESN_MIGRATION_L3
            if (needsMigration || agent.forceEsnMigration) {
                Log.verbose(TAG, "Has ESN changed: $needsMigration or force ESN migration: ${agent.forceEsnMigration}")
                agent.esnMigrationNeeded = true
            }

            // We need network for esn migration if we need to
            if (agent.esnMigrationNeeded && !connected) {
                // Saves the current ESN before returning the failure status. esnMigrationNeeded is
                // left true, so isEsnMigrationNeeded keeps reporting it.
                Utilities.saveEsn(agent.getContext(), agent.esn.getEsn())
                val status = CommonStatus.NO_CONNECTIVITY_FOR_ESN_MIGRATION!!
                agent.logDrmError(status, null, "Needed ESN migration but no connectivity")
                return status
            }

            return CommonStatus.OK!!
        }
    }
}
