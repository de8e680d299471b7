/*
 * Listener with the same two completion methods as StatusCallback: one is given a non-null Status,
 * the other takes no arguments.
 */
package com.netflix.mediaclient.service.msg;

import com.netflix.mediaclient.android.app.Status;

import org.jetbrains.annotations.NotNull;

public interface StatusListener {
    void onCompleteWithStatus(@NotNull Status status);

    void onComplete();
}
