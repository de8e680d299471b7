/*
 * Abstract base for device information objects. The constructor checks and stores the Android
 * context and the ESN provider, then immediately calls the subclass hook initialize. Subclasses
 * supply initialize, loadInfo and computeValue; this class never calls loadInfo or computeValue
 * itself.
 */
package com.netflix.mediaclient.b;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;

/**
 * An abstract base class for implementing {@link DeviceInfo}.
 *
 * To implement a concrete class one should define
 * {@link BaseDeviceInfo#loadInfo()}, {@link BaseDeviceInfo#computeValue(Context)}
 * and {@link BaseDeviceInfo#initialize}.
 */
abstract class BaseDeviceInfo implements DeviceInfo {
    /**
     * ESN provider.
     */
    protected EsnProvider esnProvider;


    /**
     * Android {@link Context}.
     */
    protected Context context;

    /**
     * Default constructor.
     *
     * @param context Android context
     * @param esnProvider the ESN provider
     * @throws JSONException
     */
    BaseDeviceInfo(Context context, EsnProvider esnProvider)
        throws JSONException {
        // Both arguments are required; a null fails fast with IllegalArgumentException before any
        // field is set.
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        }

        if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        }

        this.esnProvider = esnProvider;
        this.context = context;

        // Runs before the subclass constructor body and its field initializers, so initialize may
        // rely only on context and esnProvider, which are assigned just above.
        initialize();
    }

    /**
     * Load this device information.
     * @throws JSONException
     * @throws IOException
     * @throws GeneralSecurityException
     */
    protected abstract void loadInfo() throws JSONException, IOException,
        GeneralSecurityException;

    /**
     * Initialize this instance.
     *
     * @throws JSONException
     */
    protected abstract void initialize() throws JSONException;

    /**
     * Compute the value of this device information.
     *
     * @param context A context.
     * @return A string representing the value of this device information.
     */
    protected abstract String computeValue(final Context context);
}
