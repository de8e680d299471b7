/*
 * Persists three separate JSON blobs for the MSL client in app preferences: a general store, an
 * ECC store and an RSA store. Each getter and setter pair reads and writes only its own key, so
 * the three never overwrite one another.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;

final class MslPreferenceStore implements com.netflix.msl.client.d.getMetric {
    private final Context context;
    static final String MSL_STORE_KEY = "nf_msl_store_json";
    static final String MSL_ECC_STORE_KEY = "nf_msl_ecc_store_json";
    static final String MSL_RSA_STORE_KEY = "nf_msl_rsa_store_json";

    MslPreferenceStore(Context context) {
        this.context = context;
    }

    /** {@inheritDoc} */
    @Override
    public final String CompositeMetrics() {
        // Passes null as the default, so a store that was never saved reads as null rather than as
        // some other value.
        return PreferenceUtils.getStringPref(context, MSL_STORE_KEY, null);
    }

    /** {@inheritDoc} */
    @Override
    public final void set(String json) {
        // Overwrites any earlier value under this key, and the argument is handed straight to the
        // preference helper.
        PreferenceUtils.putStringPref(context, MSL_STORE_KEY, json);
    }

    /** {@inheritDoc} */
    @Override
    public final String set() {
        return PreferenceUtils.getStringPref(context, MSL_ECC_STORE_KEY, null);
    }

    /** {@inheritDoc} */
    @Override
    public final void putMetric(String json) {
        PreferenceUtils.putStringPref(context, MSL_ECC_STORE_KEY, json);
    }

    /** {@inheritDoc} */
    @Override
    public final String getMetric() {
        return PreferenceUtils.getStringPref(context, MSL_RSA_STORE_KEY, null);
    }

    /** {@inheritDoc} */
    @Override
    public final void getMetric(String json) {
        PreferenceUtils.putStringPref(context, MSL_RSA_STORE_KEY, json);
    }
}
