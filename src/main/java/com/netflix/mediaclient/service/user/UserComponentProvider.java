package com.netflix.mediaclient.service.user;

import android.content.Context;

public final class UserComponentProvider {
    private static UserComponent instance;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized UserComponent getInstance(Context context) {
        if (instance == null) {
            instance = new UserComponent(context);
        }
        return instance;
    }
}
