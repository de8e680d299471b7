package com.netflix.mediaclient.service.user;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;

/**
 * Told how a login, a logout or a profile change that a caller asked the user agent for ended.
 */
public interface UserAgentCallback {
    void onLoginComplete(Status status, String userId, String profileId);

    void onLogoutComplete(Status status, String userId);

    void onProfileChangeComplete(Status status, String userId, String profileId, @Nullable String profileHandle);
}
