/*
 * Listens for user status events on behalf of an AnimatedSheetContent agent. Logout and login are
 * only logged, and data and flag changes are ignored. Only a profile change reported as true does
 * work: it resets the agent's notification session, if there is one, and then calls init on the
 * agent with the flag given at construction.
 */
package app.sdk.notification;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;

import t6.NotificationSession;

public final class SdkUserStatusListener implements UserStatusListener {
    final AnimatedSheetContent agent;
    final boolean initFlag;

    public SdkUserStatusListener(AnimatedSheetContent animatedSheetContent, boolean initFlag) {
        this.agent = animatedSheetContent;
        this.initFlag = initFlag;
    }

    @Override
    public void onLogout(UserAgent.LogoutReason logoutReason) {
        Log.debug("SdkNotificationAgentImpl", "onLogout userStatusListener ");
    }

    @Override
    public void onLogin() {
        Log.debug("SdkNotificationAgentImpl", "onLogin - initAfterProfileSelection userStatusListener");
    }

    @Override
    public void onProfileChange(boolean changed) {
        if (changed) {
            Log.debug("SdkNotificationAgentImpl", "onProfileChange userStatusListener ");
            // A null session is skipped, and init still runs whether or not a session existed.
            NotificationSession session = this.agent.notificationSession;
            if (session != null) {
                session.reset();
            }
            this.agent.init(this.initFlag);
        }
    }

    @Override
    public void onUserDataChanged() {
    }

    @Override
    public void onUserFlagChanged(boolean value) {
    }
}
