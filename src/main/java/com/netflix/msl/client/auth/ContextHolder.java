/*
 * Keeps an Android Context, set once at construction, behind the diff interface.
 */
package com.netflix.msl.client.auth;

import android.content.Context;

import com.netflix.msl.d.diff;

public final class ContextHolder implements diff {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
