/*
 * Called when an account data refresh finishes, with a possibly null profile holder and a non-null
 * Status describing the outcome.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import profile.ProfileHolder;

public interface RefreshAccountWorkflow$RefreshAccountCallback {
    void onAccountDataRefreshDone(@Nullable ProfileHolder profileHolder, @NotNull Status status);
}
