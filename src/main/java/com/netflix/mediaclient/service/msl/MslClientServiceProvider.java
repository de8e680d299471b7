/*
 * Supplies the MSL client with what it needs from the app: user and profile identifiers from the
 * user agent, a preference-backed store, endpoints, crypto providers, and hooks for logout,
 * messages, error logging and forced ESN migration. The store, endpoints and default crypto
 * adapter are built once in the constructor, and the same instances are returned every time.
 * Crypto adapters are cached in a map keyed by crypto type name. The map is seeded with the
 * default adapter and filled lazily, under the object's lock, when another supported type is
 * requested.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.Utilities;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.client.d.getMetrics;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.HashMap;
import java.util.Map;

/**
 * Provider of services required by the MSL client.
 */
public final class MslClientServiceProvider implements getMetrics {
    /** Crypto providers, keyed by crypto type name. */
    private final Map<String, CryptoProviderAdapter> cryptoProviders = new HashMap<String, CryptoProviderAdapter>();

    private final Context context;
    private final MslPreferenceStore store;
    private final UserAgent userAgent;
    private final com.netflix.mediaclient.service.deviceauth.crypto.ErrorReporter statusReporter;
    /**
     * Registered in the adapter map at construction and also returned directly as the default
     * crypto adapter.
     */
    private final CryptoProviderAdapter defaultCryptoProvider;
    private final MslEndpoints endpoints;
    private final com.netflix.mediaclient.android.app.AppState appState;

    public MslClientServiceProvider(Context context, UserAgent userAgent, com.netflix.mediaclient.service.network.NetworkProvider provider, com.netflix.mediaclient.service.deviceauth.crypto.ErrorReporter statusReporter, com.netflix.mediaclient.android.app.AppState appState) {
        this.userAgent = userAgent;
        this.context = context;
        this.statusReporter = statusReporter;
        this.appState = appState;

        this.store = new MslPreferenceStore(context);

        this.defaultCryptoProvider = new CryptoProviderAdapter(com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderFactory.getDefaultProvider());
        // Seeding the map means a lookup by the default type's name returns this same adapter
        // instead of creating a second provider.
        cryptoProviders.put(defaultCryptoProvider.putMetric(), defaultCryptoProvider);

        this.endpoints = new MslEndpoints(provider);
    }

    /** {@inheritDoc} */
    @Override
    public final String CompositeMetrics() {
        return userAgent.getMSLUserCredentialRegistry().getUserId();
    }

    /** {@inheritDoc} */
    @Override
    public final String diff() {
        return userAgent.getCurrentProfileGuid();
    }

    /** {@inheritDoc} */
    @Override
    public final void set() {
        userAgent.requestMslLogout();
    }

    /** {@inheritDoc} */
    @Override
    public final void putMetric() {
        // The flag is saved before either branch runs, so migration is requested whichever way the
        // method exits.
        PreferenceUtils.putBooleanPref(context, "nf_drm_force_esn_migration", true);

        // If our app is in background just kill the app; ESN migration
        // is executed on next app start
        if (appState != null && !appState.isInForeground()) {
            Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
            com.netflix.mediaclient.util.AppUtils.killApp(context);
            return;
        }

        // In foreground, do not kill the app, report the error instead.
        Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in foreground, log error");
        // Also reached when appState is null, so without an app state the app is never killed; the
        // error is reported with no extra data instead.
        statusReporter.reportError(com.netflix.mediaclient.service.error.types.ErrorType.msl,
                StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED,
                null);
    }

    /** {@inheritDoc} */
    @Override
    public final String getMetric() {
        // Reads the stored profile id straight from preferences, independent of the user agent's
        // current profile GUID, and returns null if none was ever saved.
        return PreferenceUtils.getStringPref(context, "useragent_current_profile_id", null);
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.a.equals isValid() throws KeyRequestFailedException {
        // Asks the factory's default provider on each call rather than the held adapter, and
        // KeyRequestFailedException propagates to the caller.
        return com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderFactory.getDefaultProvider().getKeyRequest();
    }

    /**
     * Returns the adapter for a crypto type name, creating and caching it on first use. It returns
     * null when the name is not a known type, and also when the factory cannot create a provider
     * for that type. A failed creation is not cached, so the next call tries again.
     * Synchronization stops two threads from each creating and storing an adapter for the same
     * type.
     */
    @Override
    public final synchronized com.netflix.msl.client.d.set CompositeMetrics(String id) {
        final com.netflix.mediaclient.service.deviceauth.crypto.CryptoType cryptoType = com.netflix.mediaclient.service.deviceauth.crypto.CryptoType.fromName(id);
        if (cryptoType == null) {
            Log.e("nf_msl_MslClientServiceProviderImp", "getCryptoManagerProvider:: crypto provider " + id + " not supported!");
            return null;
        }

        CryptoProviderAdapter provider = cryptoProviders.get(id);
        if (provider == null) {
            Log.d("nf_msl_MslClientServiceProviderImp", "getCryptoManagerProvider:: crypto provider " + id + " supported, but need to create it first!");
            final com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider cryptoProvider = com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderFactory.createProvider(cryptoType);
            if (cryptoProvider != null) {
                Log.d("nf_msl_MslClientServiceProviderImp", "getCryptoManagerProvider:: crypto provider " + id + " supported and created!");
                provider = new CryptoProviderAdapter(cryptoProvider);
                cryptoProviders.put(provider.putMetric(), provider);
            } else {
                Log.e("nf_msl_MslClientServiceProviderImp", "getCryptoManagerProvider:: crypto provider " + id + " supported, but unable to create!");
            }
        } else {
            Log.d("nf_msl_MslClientServiceProviderImp","getCryptoManagerProvider:: crypto provider " + id + " cached!");
        }
        return provider;
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.client.d.set setIsValid() {
        return defaultCryptoProvider;
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.client.d.toString equals() {
        return endpoints;
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.client.d.getMetric getMetrics() {
        return store;
    }

    /** {@inheritDoc} */
    @Override
    public final void set(String message) {
        Utilities.showMessage(context, message);
    }

    /** {@inheritDoc} */
    @Override
    public final void CompositeMetrics(String message, Throwable cause, Map<String, String> mslData) {
        // Example: message "decrypt failed" with a non-null map gives "decrypt failed,
        // additionalData=" followed by the map's string form. With a null map the text ends at
        // "additionalData=".
        final StringBuilder msg = new StringBuilder();
        msg.append(message).append(", additionalData=");
        if (mslData != null)
            msg.append(mslData);
        // A new Throwable carries the combined message and keeps the original as its cause. The
        // same wrapped object goes to both the crash reporter and the exception logger.
        final Throwable wrappedCause = new Throwable(msg.toString(), cause);
        com.netflix.games.performance.crashreporting.CrashReporter.getInstance().logHandledException(wrappedCause);
        com.netflix.mediaclient.service.logging.ExceptionLogger.log(wrappedCause);
    }

    /** {@inheritDoc} */
    @Override
    public final String putMetric(String source) {
        // Identity mapping: the source string is returned unchanged.
        return source;
    }

}
