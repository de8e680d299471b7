/*
 * Abstract base that gives empty bodies for the login, logout and profile-change completion
 * callbacks, so a subclass overrides only the events it needs.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;

/**
 * Convenience class for implementing {@link UserAgentCallback}.
 */
public abstract class UserAgentCallbackAdapter implements UserAgentCallback {
    @Override
    public void onLoginComplete(Status status, String userId, String profileId) {
    }

    @Override
    public void onLogoutComplete(Status status, String userId) {
    }

    @Override
    public void onProfileChangeComplete(Status status, String userId, String profileId, @Nullable String profileHandle) {
    }
}
