package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

final class UserStatusNotifier {

    /**
     * Post LOGOUT notification to listeners on the given handler
     *
     * @param uiThreadHandler UI thread message handler
     * @param userStatusListeners user status listeners
     * @param reason indicate reason for logout
     */
    static void notifyLogout(Handler uiThreadHandler,
                                     final Set<UserStatusListener> userStatusListeners,
                                     final UserAgent.LogoutReason reason) {
        Runnable notifyLogout = new Runnable() {
            @Override
            public void run() {
                for (UserStatusListener userStatusListener : userStatusListeners) {
                    userStatusListener.onLogout(reason);
                }

            }
        };

        uiThreadHandler.post(notifyLogout);
    }

    /**
     * Post LOGIN notification to listeners on the given handler
     *
     * @param uiThreadHandler UI thread message handler
     * @param userStatusListeners user status listeners
     */
    static void notifyLogin(Handler uiThreadHandler,
                                    final Set<UserStatusListener> userStatusListeners) {
        Runnable loginNotifier = new Runnable() {
            @Override
            public void run() {
                for (UserStatusListener userStatusListener : userStatusListeners) {
                    userStatusListener.onLogin();
                }
            }
        };
        uiThreadHandler.post(loginNotifier);
    }
}
