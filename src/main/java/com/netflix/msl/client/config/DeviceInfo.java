/*
 * Declares device-level accessors: an enabled flag, settings, summary, title, Android Context, raw
 * data bytes and an EntryPair of details, plus a nullable message and country; setDetails takes a
 * string while getDetails returns an EntryPair.
 */
package com.netflix.msl.client.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DeviceInfo {
    boolean isEnabled();

    @NonNull
    com.netflix.msl.d.JSONException getSettings();

    @NonNull
    String getSummary();

    @Nullable
    String getMessage();

    void setMessage(@NonNull String text);

    @NonNull
    Context getContext();

    byte[] getData();

    @NonNull
    EntryPair getDetails();

    void setDetails(@NonNull String details);

    @Nullable
    String getCountry();

    @NonNull
    String getTitle();
}
