/*
 * Receives the non-null Status once a password login attempt finishes.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

import org.jetbrains.annotations.NotNull;

public interface PasswordLoginListener {
    void onPasswordLoginComplete(@NotNull Status status);
}
