/*
 * Enum singleton that holds one shared store, built by init and returned by getStore.
 */
package com.netflix.mediaclient.store;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import org.json.JSONException;

public enum StoreHolder {
    INSTANCE;

    private StoreImpl store;

    /**
     * Returns null until init has run. Each later init call replaces the held store with a new
     * one.
     */
    public final Store getStore() {
        return this.store;
    }

    public final void init(Context context, EsnProvider esnProvider) throws JSONException {
        this.store = new StoreImpl(context, esnProvider);
    }
}
