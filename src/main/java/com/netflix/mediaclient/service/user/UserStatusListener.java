package com.netflix.mediaclient.service.user;

public interface UserStatusListener {
    /**
     * success is false exactly when the Status sent to the notifier reports an error.
     */
    void onProfileChange(boolean success);

    void onLogout(UserAgent.LogoutReason reason);

    void onLogin();
}
