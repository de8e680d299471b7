/*
 * Gives the activity that is in front now, or null when none is.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
