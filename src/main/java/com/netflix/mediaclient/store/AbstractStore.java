/*
 * Abstract base for string key-value stores: the constructor checks that the context and ESN
 * provider are non-null, stores them in fields and then calls the subclass's init().
 */
package com.netflix.mediaclient.store;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import org.json.JSONException;

import java.io.IOException;
import java.security.GeneralSecurityException;

abstract class AbstractStore implements Store {
    protected Context context;
    protected EsnProvider esnProvider;

    /**
     * Arguments are checked before any field is set. Context is checked first, so if both are null
     * the message names the context.
     */
    AbstractStore(Context context, EsnProvider esnProvider) throws JSONException {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        } else if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        } else {
            this.esnProvider = esnProvider;
            this.context = context;
            // init() runs while the superclass constructor is still executing, so subclass field
            // initializers have not run yet when it is called.
            init();
        }
    }

    protected abstract String getName(Context context);

    protected abstract void open() throws JSONException, IOException, GeneralSecurityException;

    protected abstract void init() throws JSONException;
}
