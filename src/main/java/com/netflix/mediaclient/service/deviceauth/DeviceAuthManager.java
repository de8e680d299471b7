/*
 * Runs the device-authentication agent's startup. doInit loads the DRM ids and gets the device id,
 * either from memory or by an asynchronous shared-store read. initCrypto then creates the ESN and
 * starts crypto setup, whose DrmReadyCallback ends in handleDrmReady or handleCryptoInitFailure.
 * Every failure path ends init through initCompleted with a status, and initCrypto returning null
 * means a callback will end init or initCrypto already did. The deviceId and packageName fields
 * are also read or written by SharedStorageReadCallback. onDeviceIdReceived and onSsoTokenReceived
 * write ids that arrive later to the shared store.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.DeviceIdStoreCache;
import com.netflix.mediaclient.service.ServiceAgent;
import com.netflix.mediaclient.service.config.SharedStorageConfig;
import com.netflix.mediaclient.service.deviceauth.drm.CryptoFactory;
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdLoader;
import com.netflix.mediaclient.service.logging.ExceptionLogger;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.EsnUtils;
import com.netflix.mediaclient.util.MigrationUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.List;

public final class DeviceAuthManager extends ServiceAgent implements DeviceAuthAgent {
    @Override
    @NonNull
    public final String getAgentName() {
        return "deviceAuth";
    }

    /**
     * Loads the DRM ids and system id in doInit; the same loaded instance is later passed to
     * EsnFactory in initCrypto.
     */
    private WidevineIdLoader widevineLoader;
    private final com.netflix.mediaclient.service.deviceauth.drm.DrmErrorReporter errorReporter;

    /**
     * Null until the shared-store read or onDeviceIdReceived supplies it. doInit skips the store
     * read when it is already set, and onSsoTokenReceived refuses to write a token without it.
     */
    String deviceId;
    /**
     * Taken once from the app context and used as the log prefix here and in
     * SharedStorageReadCallback.
     */
    final String packageName;

    public DeviceAuthManager(PlatformClientContext platformClientContext, List<String> asList, com.netflix.mediaclient.service.deviceauth.drm.DrmErrorReporter errorReporter) {
        super(platformClientContext, asList);
        this.errorReporter = errorReporter;
        this.packageName = getAppContext().getPackageName();
        // The loader is tied to the DRM scheme that EsnUtils reports when this agent is
        // constructed.
        this.widevineLoader = new WidevineIdLoader(EsnUtils.getDrmScheme());
        com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "NGP Sdk Version=%s", "0.10.1");
    }

    @NonNull
    @Override
    public final AgentInitMode getInitMode() {
        return AgentInitMode.DELAYED_VERIFY;
    }

    /**
     * Logs a config-type ErrorOccurred event whose details carry the status code's numeric value
     * as a string, its enum name and the stack trace of th. handleDrmReady also sends
     * ESN_MIGRATION_REQUIRED through here with th null.
     */
    static void reportCryptoFailure(@NonNull Status status, @Nullable Throwable th) {
        Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new ErrorDetails(String.valueOf(status.getStatusCode().getValue()), status.getStatusCode().name(), null, com.netflix.mediaclient.Log.getStackTraceString(th), null)));
    }

    /**
     * Set by initCrypto when createEsn succeeds and left unset if it throws. handleDrmReady and
     * getEsnProvider read it.
     */
    com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esnCreationResult;
    /**
     * One-shot flag read from preferences at the start of doInit.
     */
    boolean forceEsnMigration;
    /**
     * Seeded from forceEsnMigration in each doInit and set to true by handleDrmReady when the ESN
     * migration state shows a change.
     */
    boolean esnMigrationNeeded;

    @Override
    public final boolean isEsnMigrationNeeded() {
        return this.esnMigrationNeeded;
    }

    @Override
    public final void doInit() {
        this.forceEsnMigration = PreferenceUtils.getBoolean(getAppContext(), "nf_drm_force_esn_migration");
        com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "Force ESN migration: %b", Boolean.valueOf(this.forceEsnMigration));
        this.esnMigrationNeeded = this.forceEsnMigration;
        // The key is removed right after it is read, so the next start sees false unless something
        // stores it again.
        PreferenceUtils.remove(getAppContext(), "nf_drm_force_esn_migration");
        // The initial value is never used, because loadWidevineIds overwrites it and every
        // exception path below returns before the check.
        boolean gotDrmIds = true;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            gotDrmIds = this.widevineLoader.loadWidevineIds();
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "loadWidevineIds took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        } catch (UnsupportedSchemeException e) {
            com.netflix.mediaclient.Log.exception("nf_deviceAuthAgent", e, "loadWidevineIds: UnsupportedSchemeException");
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            initCompleted(com.netflix.mediaclient.android.app.CommonStatus.DRM_ERROR);
            return;
        } catch (IllegalStateException e2) {
            com.netflix.mediaclient.Log.exception("nf_deviceAuthAgent", e2, "loadWidevineIds: IllegalStateException");
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e2);
            initCompleted(com.netflix.mediaclient.android.app.CommonStatus.DRM_STATE_ERROR);
            return;
        } catch (Throwable th) {
            com.netflix.mediaclient.Log.exception("nf_deviceAuthAgent", th, "loadWidevineIds: IllegalStateException");
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, th);
            initCompleted(com.netflix.mediaclient.android.app.CommonStatus.DRM_ERROR);
            return;
        }
        com.netflix.mediaclient.Log.verbose("nf_deviceAuthAgent", "loadWidevineIds: gotDrmIds: %s, systemId: %s", Boolean.valueOf(gotDrmIds), this.widevineLoader.systemId);
        // A false result without an exception still ends init with DRM_ERROR, reported with a new
        // IllegalStateException so the event has a cause.
        if (!gotDrmIds) {
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("drmIds load failure"));
            initCompleted(com.netflix.mediaclient.android.app.CommonStatus.DRM_ERROR);
            return;
        }
        com.netflix.mediaclient.Log.verbose("nf_deviceAuthAgent", "buildDeviceIds");
        // With no device id held, either the lookup is skipped because config disables fetching
        // and crypto starts at once, or the shared store is read asynchronously and init continues
        // in SharedStorageReadCallback.
        if (this.deviceId == null) {
            com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "%s buildDeviceIdTokenAndEsn getting it from shared storage", this.packageName);
            if (this.getAgentRepository().getConfig(SharedStorageConfig.class).isDeviceIdFetchDisabled()) {
                com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "%s fetchDeviceIdFromSharedStorage:: disabled", this.packageName);
                Status initCrypto = initCrypto();
                // A non-null status means ESN creation failed and init must end here; null means
                // crypto setup is pending or already ended init.
                if (initCrypto != null) {
                    initCompleted(initCrypto);
                    return;
                }
                return;
            }
            // The start time lets the callback log how long the read took. doInit returns at once
            // and init resumes only when the read calls back.
            long currentTimeMillis = System.currentTimeMillis();
            this.getAgentRepository().getNgpStore().readDeviceIdStore(new DeviceIdReadCallbackAdapter(new SharedStorageReadCallback(this, currentTimeMillis)));
            return;
        }
        // The device id is already known, so crypto starts directly under the same null/non-null
        // contract as above.
        Status initCrypto2 = initCrypto();
        if (initCrypto2 != null) {
            com.netflix.mediaclient.Log.error("nf_deviceAuthAgent", "buildDeviceIds report failure during service startup ".concat(String.valueOf(initCrypto2)));
            initCompleted(initCrypto2);
        }
    }

    @Override
    public final void onSsoTokenReceived(@NonNull String oc) {
        // The token is stored only when the SSO store is enabled and a device id is known. A token
        // that arrives without a device id is logged as a handled exception and dropped.
        if (this.getAgentRepository().getConfig(SharedStorageConfig.class).isSsoTokenStoreDisabled()) {
            com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "%s onSsoTokenReceived:: disabled", this.packageName);
        } else if (this.deviceId == null) {
            com.netflix.mediaclient.Log.error("nf_deviceAuthAgent", "setSsoToken called but deviceId is missing.");
            com.netflix.mediaclient.Log.verbose("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", "Got ssoToken but missing deviceId.");
            ExceptionLogger.logHandledException(new Throwable("Got ssoToken but missing deviceId."));
        } else {
            com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "setSsoToken saving to shared storage");
            final NgpStoreApi ngpStoreApi = this.getAgentRepository().getNgpStore();
            NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = new NgpStoreApi.NgpSsoStoreBlob();
            ngpSsoStoreBlob.creationTimeInMs = System.currentTimeMillis();
            ngpSsoStoreBlob.ssoToken = oc;
            ngpSsoStoreBlob.writer = this.getAppContext().getPackageName();
            ngpStoreApi.writeSsoStore(ngpSsoStoreBlob);
        }
    }

    /**
     * Creates the ESN, then starts asynchronous crypto setup. ESN failures are only reported and
     * returned as a status, and the caller passes that status to initCompleted. A crypto-registry
     * UnsupportedSchemeException instead ends init here and returns null. Null is also returned
     * when setup has started, and DrmReadyCallback will then finish init.
     */
    final Status initCrypto() {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.esnCreationResult = new com.netflix.mediaclient.service.deviceauth.esn.EsnFactory(this.getClientContext().getContext(),
                    this.getDeviceCategory(), widevineLoader).createEsn();
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "createESN took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        } catch (MediaDrm.MediaDrmStateException th2) {
            com.netflix.mediaclient.Log.exception("nf_deviceAuthAgent", th2, "MediaDrmStateException:");
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, th2);
            return com.netflix.mediaclient.android.app.CommonStatus.DRM_STATE_ERROR;
        } catch (Throwable th) {
            this.errorReporter.reportError(com.netflix.mediaclient.service.error.category.ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, th);
            return com.netflix.mediaclient.android.app.CommonStatus.DRM_ERROR;
        }
        try {
            com.netflix.mediaclient.Log.verbose("nf_deviceAuthAgent", "::init createCryptoInstance ");
            long currentTimeMillis = System.currentTimeMillis();
            // The callback's start time is in wall-clock ms, matched by the currentTimeMillis call
            // in its onDrmReady.
            CryptoFactory.createCryptoInstance(getClientContext().getContext(), errorReporter,
                    this, getAgentRepository().getMslContext(), new DrmReadyCallback(this, currentTimeMillis));
        } catch (UnsupportedSchemeException e) {
            com.netflix.mediaclient.Log.exception("nf_deviceAuthAgent", e, "::init: Failed to create MSL crypto registry");
            Status addedStatus = com.netflix.mediaclient.android.app.CommonStatus.DRM_ERROR;
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", addedStatus.getStatusCode());
            reportCryptoFailure(addedStatus, e);
            initCompleted(addedStatus);
        }
        return null;
    }

    // Decides after DRM setup whether the ESN has to be migrated before init completes.
    void handleDrmReady() {
        boolean migrationSuppressed = MigrationUtils.isMigrationSuppressed(getClientContext().getContext());
        getAppContext();
        EsnMigrationState migrationState = EsnUtils.getEsnMigrationState(this.esnCreationResult);
        com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "ESN migration state: %s", migrationState);
        // Any state other than NO_ESN_MIGRATION_L3 counts as a changed ESN. For example, with
        // NO_ESN_MIGRATION_L3 and no force flag, esnMigrationNeeded stays false and init ends OK.
        boolean esnChanged = migrationState != EsnMigrationState.NO_ESN_MIGRATION_L3;
        if (esnChanged || this.forceEsnMigration) {
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "Has ESN changed: %b or force ESN migration: %b", Boolean.valueOf(esnChanged), Boolean.valueOf(this.forceEsnMigration));
            this.esnMigrationNeeded = true;
        }
        // When migration is suppressed, the flag stays true for isEsnMigrationNeeded callers but
        // init still completes OK. Otherwise the created ESN is saved first, the status is logged
        // through reportCryptoFailure, and init ends with ESN_MIGRATION_REQUIRED.
        if (this.esnMigrationNeeded && !migrationSuppressed) {
            EsnUtils.saveEsn(getAppContext(), this.esnCreationResult.getEsn());
            com.netflix.mediaclient.android.app.SimpleStatus migrationStatus = com.netflix.mediaclient.android.app.CommonStatus.ESN_MIGRATION_REQUIRED;
            reportCryptoFailure(migrationStatus, null);
            initCompleted(migrationStatus);
            return;
        }
        initCompleted(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }

    /**
     * SharedStorageReadCallback passes the blob exactly as read, which may be null.
     */
    void cacheDeviceIdBlob(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        DeviceIdStoreCache.update(ngpDeviceIdStoreBlob);
    }

    /**
     * DrmReadyCallback.onDrmFailure calls this and passes null for e.
     */
    void handleCryptoInitFailure(Status status, Exception e) {
        com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", status.getStatusCode());
        reportCryptoFailure(status, e);
        initCompleted(status);
    }

    /**
     * Continues doInit after the asynchronous store read, whether or not an id was found. A
     * non-null status from initCrypto ends init here.
     */
    void finishDeviceIdLookup() {
        Status status = initCrypto();
        if (status != null) {
            initCompleted(status);
        }
    }

    @Override
    public final void onDeviceIdReceived(@NonNull String oc) {
        // Replaces any held id without comparing the two, then writes the new id to the shared
        // store with the current time and this package as writer.
        com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "Device ID already exists: %s " +
                "and we just received it in MSL http response header: %s", this.deviceId, oc);
        this.deviceId = oc;
        NgpStoreApi ngpStoreApi = this.getAgentRepository().getNgpStore();
        Context appContext = this.getAppContext();
        NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = new NgpStoreApi.NgpDeviceIdStoreBlob();
        ngpDeviceIdStoreBlob.deviceIdToken = oc;
        ngpDeviceIdStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpDeviceIdStoreBlob.writer = appContext.getPackageName();
        ngpStoreApi.writeDeviceIdStore(ngpDeviceIdStoreBlob);
    }

    @Override
    public final com.netflix.mediaclient.service.deviceauth.esn.EsnProvider getEsnProvider() {
        return this.esnCreationResult;
    }

    @Override
    public final com.netflix.mediaclient.util.DeviceCategory getDeviceCategory() {
        // The checks run in a fixed order and the first match wins, so a device that DeviceUtils
        // reports as both STB and Android TV is ANDROID_STB. PHONE is the fallback when no check
        // matches.
        final Context context = this.getClientContext().getContext();
        if (DeviceUtils.isStb(context)) {
            return com.netflix.mediaclient.util.DeviceCategory.ANDROID_STB;
        }
        if (DeviceUtils.isAndroidTv(context)) {
            return  com.netflix.mediaclient.util.DeviceCategory.ANDROID_TV;
        }
        if (DeviceUtils.isChromeOs(context)) {
            return  com.netflix.mediaclient.util.DeviceCategory.CHROME_OS;
        }
        if (DeviceUtils.isSmartDisplay(context)) {
            return  com.netflix.mediaclient.util.DeviceCategory.SMART_DISPLAY;
        }
        if (DeviceUtils.isTablet(context)) {
            return  com.netflix.mediaclient.util.DeviceCategory.TABLET;
        }
        return  com.netflix.mediaclient.util.DeviceCategory.PHONE;
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

}
