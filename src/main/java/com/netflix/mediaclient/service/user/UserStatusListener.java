package com.netflix.mediaclient.service.user;

public interface UserStatusListener {
    /**
     * success is false exactly when the Status sent to the notifier reports an error.
     */
    void onProfileChange(boolean success);

    /** A profile selection ended; told before onProfileChange, with the same success. */
    default void onProfileChangeStarting(boolean success) {
    }

    void onLogout(UserAgent.LogoutReason reason);

    void onLogin();

    /** The current profile became ready to use (signed in, with a handle where one is needed). */
    default void onCurrentProfileReadyToUse() {
    }

    /** The signed-in account is no longer valid. */
    default void onAccountInvalid() {
    }

    /** A guest account was claimed by (transferred to) the signed-in account. */
    default void onPlayerTransfer() {
    }
}
