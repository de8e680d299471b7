package com.netflix.mediaclient.service.user;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

/**
 * Contract for the user agent: sign-in state, profiles, login and logout, and status listeners.
 * Login, logout and profile selection return nothing and report their outcome only through the
 * callback passed in.
 */
public interface UserAgent extends Agent {
    String NAME = "user";
    String TEMP_PROFILE_ID = "TEMP_PROFILE_ID";

    /**
     * SignedInForceSelectProfile is a separate value from SignedIn, so a check for a signed-in
     * user must test both states.
     */
    enum UserState {
        /**
         * User is not signed in
         */
        NotSignedIn,
        /**
         * User is signed in
         */
        SignedIn,
        /**
         * User is signed in, but has to select a profile
         */
        SignedInForceSelectProfile
    }

    /**
     * Each reason's string is the same as its constant name, so getValue() equals name(). Keep the
     * two matching when adding a reason, since callers may rely on either.
     */
    enum LogoutReason {
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout");

        private final String value;

        LogoutReason(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Gets the user state.
     *
     * @return user state.
     * @see com.netflix.mediaclient.service.user.UserAgent.UserState
     */
    @NonNull
    UserState getUserState();

    /**
     * Get a list of user profiles associated with this account.
     *
     * @return an array of user profiles
     */
    @Nullable
    UserProfile[] getAllProfiles();

    boolean isCurrentProfileActivated();

    UserProfile getCurrentProfile();

    String getCurrentAppLanguage();

    /**
     * Refreshes the profiles.
     */
    void refreshProfiles(@Nullable RefreshAccountWorkflow.RefreshAccountCallback callback);

    /**
     * Get the currently active profile guid.
     *
     * @return active profile guid or null if no active profile
     */
    @Nullable
    String getCurrentProfileGuid();

    /**
     * Gets an MSL UserCredentialRegistry for the given profile.
     *
     * @param profileGuid The guid of the profile.
     * @return A MSLUserCredentialRegistry or null.
     */
    @Nullable
    MSLUserCredentialRegistry getMSLUserCredentialRegistry(@Nullable String profileGuid);

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    /**
     * Deletes stored user data once.
     *
     * @return true if the data was deleted, false otherwise
     */
    boolean oneTimeDeleteUserData();

    /**
     * Adds a listener to receive updates of user status
     *
     * @param userStatusListener callback listener
     */
    void addListener(UserStatusListener userStatusListener);

    /**
     * Starts the SSO flow.
     */
    void startSsoFlow();

    /**
     * Requests logout via MSL.
     */
    void requestMslLogout();

    /**
     * Requests shared logout.
     */
    void requestSharedLogout();

    /**
     * Handles a renewed gamer access token.
     *
     * @param gamerAccessToken Gamer Access Token
     */
    void onGamerAccessTokenRenewed(@Nullable String gamerAccessToken);

    /**
     * Removes a listener for updates of user status
     *
     * @param userStatusListener callback listener
     */
    void removeListener(UserStatusListener userStatusListener);

    /**
     * The result may be delivered on any thread. Implementations must move UI or other
     * thread-bound work to the right thread themselves.
     */
    interface SharedLogoutCheckCallback {
        /**
         * Invoked when the shared logout check completes.
         *
         * @param shouldLogout - True if the user should be logged out.
         */
        @AnyThread
        void onSharedLogoutCheckDone(boolean shouldLogout);
    }

    /**
     * Call to asynchronously check if shared logout is requested.
     *
     * @param callback indication of shared logout
     *
     */
    void performSharedLogoutCheck(@NonNull SharedLogoutCheckCallback callback);


    /**
     * Logs the user in.
     *
     * @param params   parameters needed to log in
     * @param callback callback for status
     */
    void loginUser(@NonNull LoginParams params, UserAgentCallback callback);

    /**
     * Call to logout user.
     *
     * @param callback notified when logout completes. Can be {@code null}.
     */
    void logoutUser(@Nullable UserAgentCallback callback);

    /**
     * Call to logout user.
     *
     * @param reason logout reason
     * @param callback  notified when logout completes. Can be {@code null}.
     */
    void requestNgpAccessLogout(LogoutReason reason, @Nullable UserAgentCallback callback);

    /**
     * @return whether or not the user is logged in.
     */
    boolean isUserLoggedIn();

    void setPreferredLanguage(@Nullable String preferredLanguage);

    /**
     * Selects a profile for current user.
     *
     * @param profileId id of profile
     * @param pin       pin of the profile
     */
    void selectProfile(@Nullable String profileId, @Nullable String pin,
                       @Nullable UserAgentCallback callback);

    /**
     * Reports the login config fetch as either a failure Status or the query Data, and both are
     * passed as non-null.
     */
    interface NgpLoginConfigCallback {
        /**
         * Login config fetch failed. Check {@link Status} for details
         */
        void onLoginConfigFail(@NonNull Status status);

        /**
         * Login config fetched.
         */
        void onLoginConfigSuccess(@NonNull NgpLoginConfigurationQuery.Data data);
    }

    /**
     * Fetches the NGP login configuration
     */
    void getNgpLoginConfiguration(@NonNull NgpLoginConfigCallback callback);
}
