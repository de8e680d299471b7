/*
 * Hears how a login, logout or profile change that a caller asked the user agent for ended.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

public interface UserAgentCallback {
    void onLoginComplete(Status status, String userId, String profileId);

    void onLogoutComplete(Status status, String userId);

    void onProfileChangeComplete(Status status, String userId, String profileId, String profileHandle);
}
