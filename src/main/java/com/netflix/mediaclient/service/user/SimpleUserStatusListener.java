package com.netflix.mediaclient.service.user;

/**
 * A UserStatusListener that ignores every event; listeners override only the ones they need.
 * (Java, so that Kotlin listeners may take the logout reason as nullable or not.)
 */
public class SimpleUserStatusListener implements UserStatusListener {
    @Override
    public void onProfileChange(boolean success) {
    }

    @Override
    public void onLogout(UserAgent.LogoutReason reason) {
    }

    @Override
    public void onLogin() {
    }
}
