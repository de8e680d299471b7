/*
 * Bridges native game code to the Netflix Games SDK on Android. onInit fetches the SDK singleton
 * and attaches it to MessagingBridge, after which native code drives the SDK through the Thunk_
 * methods. Thunk_initialiseClient wraps a native handle in a ClientCallback and registers it as
 * the SDK's access event handler, so SDK events flow back to native methods carrying that handle.
 * Access, button and locale requests are posted to the activity's UI thread, and access results
 * reach native code through the same ClientCallback. onResume forwards push-notification taps from
 * the launching intent, holding the payload in a field when no client has registered yet.
 */
package com.Selvifen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.vr.sdk.samples.permission.PermissionHelper;
import com.netflix.games.Callback;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.messaging.notifications.NotificationEvent;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessEventType;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.games.player.profiles.CurrentProfile;
import com.netflix.games.player.profiles.Profile;

public class NetflixSDK
{
    /**
     * Snapshot handed to native code on each user-state change. It is built either from an SDK
     * access event or from an access-info result, never both, since each constructor nulls the
     * other field. Being an inner class, it reads the outer TAG.
     */
    public class PlayerAccessState
    {
        private PlayerAccessInfo      _accessInfo;
        private PlayerAccessEventType _cachedEventType = PlayerAccessEventType.ACCESS_LOST;
        private PlayerAccessEvent     _event;

        public PlayerAccessEvent                            getEvent() { return _event; }

        /**
         * Native code gets the enum as an int. When built from an event this is the event type's
         * ordinal; otherwise it is ACCESS_GAINED's ordinal, so an access-info result from
         * requestPlayerAccess reports as access gained.
         */
        public int getEventType()
        {
            if (_event != null)
                return _event.eventType().ordinal();
            else
                return PlayerAccessEventType.ACCESS_GAINED.ordinal();
        }

        /**
         * Queries the SDK singleton directly rather than the outer _netflix field. A negative
         * error code yields null. A non-negative code, or no error at all, falls through to the
         * data, which may itself be null.
         */
        @Nullable public CurrentProfile getCurrentProfile() {
            NetflixGames netflixSdk = NetflixGames.getInstance();
            CurrentProfile profile;

            NetflixResult<CurrentProfile>
                profileResult = netflixSdk
                .getProfilesApi()
                .getCurrentProfile();
            if (profileResult.getError() != null && profileResult.getError().getCode() < 0)
            {
                Log.w(TAG, "profileResult error: " + profileResult.getError().getCode());
                return null;
            }
            else {
                profile = profileResult.getData();
                if (profile == null)
                {
                    Log.w(TAG, "profile is null");
                    return null;
                }
                return profile;
            }
        }

        public PlayerAccessState(PlayerAccessEvent event) {
            _event = event;
            _accessInfo = null;
        }

        public PlayerAccessState(PlayerAccessInfo accessInfo) {
            _event = null;
            _accessInfo = accessInfo;
        }
    }

    /**
     * Receives SDK access events and forwards each to native code with the handle given at
     * construction. The handle is never read on the Java side, only passed back on every native
     * call.
     */
    public class ClientCallback implements EventHandler
    {
        private static final String TAG = "RPST.NetflixSDK.ClientCallback";

        private long _clientCallback;

        public native void nativeOnNetflixUserStateChanged(long clientCallback, PlayerAccessState accessState);
        public native void nativeOnNetflixUIVisible(long clientCallback);
        public native void nativeOnNetflixUIHidden(long clientCallback);
        public native void nativeOnPushNotificationActivated(long clientCallback, String payload);

        public ClientCallback(long clientCallback) {
            _clientCallback = clientCallback;
        }

        public void onPlayerAccessInfoReceived(PlayerAccessInfo playerAccessInfo) {
            Log.w(TAG, "onPlayerAccessInfoReceived() accessInfo=" + playerAccessInfo);
            nativeOnNetflixUserStateChanged(_clientCallback, new PlayerAccessState(playerAccessInfo));
        }

        @Override
        public void onPlayerAccessChanged(PlayerAccessEvent playerAccessEvent) {
            Log.w(TAG, "onUserStateChange() sdkState=" + playerAccessEvent);
            nativeOnNetflixUserStateChanged(_clientCallback, new PlayerAccessState(playerAccessEvent));
        }

        @Override
        public void onNetflixUiShown() {
            Log.w(TAG, "onNetflixUiVisible()");
            nativeOnNetflixUIVisible(_clientCallback);
        }

        @Override
        public void onNetflixUiHidden() {
            Log.w(TAG, "onNetflixUiHidden()");
            nativeOnNetflixUIHidden(_clientCallback);
        }

        /**
         * Only logged; nothing reaches native code for a player transfer.
         */
        @Override
        public void onPlayerTransfer(PlayerTransferInfo playerTransferInfo)
        {
            Log.w(TAG, "onPlayerTransfer() playerTransferInfo=" + playerTransferInfo);
        }

        /**
         * Called from onResume when a tapped notification carries a payload and a callback already
         * exists.
         */
        public void onPushNotificationActivated(String payload)
        {
            Log.w(TAG, "onPushNotificationActivated()");
            nativeOnPushNotificationActivated(_clientCallback, payload);
        }
    }

    private static final String TAG          = "RPST.NetflixSDK";
    private static final String BuildVersion = "";

    /**
     * Holds a tapped notification's payload when onResume runs before Thunk_initialiseClient has
     * created a callback.
     */
    private String          _cachedPushNotificationPayload = null;
    private Activity        _activity;
    private ClientCallback  _clientCallback = null;
    private String          _lastLoggedInUser = "";
    private NetflixGames    _netflix;
    private Context         _appContext;

    /**
     * Must run before any Thunk_ method or onResume forwarding, since they use the _netflix and
     * _activity fields set here. The application context is kept for the messaging bridge and
     * permission checks.
     */
    public void onInit(Activity activity) {
        Log.w(TAG, "init()");

        _appContext = activity.getApplicationContext();
        _activity = activity;

        Log.w(TAG, "createNetflixSdkComponentProvider: begin");
        _netflix = NetflixGames.getInstance();
        Log.w(TAG, "createNetflixSdkComponentProvider: end");

        MessagingBridge.getInstance().attachNetflix(_appContext, _netflix);
    }

    public void onDestroy()
    {
        // Undoes the attach made in onInit.
        MessagingBridge.getInstance().detachNetflix();
    }

    //--- Interface Thunks ----------------------------------------------------------------------

    public void Thunk_initialiseClient(long clientCallback)
    {
        Log.w(TAG, "Thunk_initialiseClient()");
        // Replaces any previous callback object. From here on, onResume delivers notification
        // payloads directly instead of caching them.
        _clientCallback = new ClientCallback(clientCallback);
        _netflix.getAccessApi().registerEventHandler(_clientCallback);

        if (_cachedPushNotificationPayload != null) {
            String payload = _cachedPushNotificationPayload;
            _cachedPushNotificationPayload = null;
            _clientCallback.onPushNotificationActivated(payload);
        }
    }

    @Nullable public CurrentProfile Thunk_getCurrentProfile()
    {
        // Uses a raw NetflixResult, so the data is cast. The error is not inspected, and a null
        // profile is simply logged and returned.
        NetflixResult profileResult =  _netflix.getProfilesApi().getCurrentProfile();
        CurrentProfile profile = (CurrentProfile) profileResult.getData();
        Log.w(TAG, "Thunk_getCurrentProfile profile: " + profile);
        return profile;
    }

    //--- foreground/background -----------------------------------------------------------------------------------

    public void onResume(Activity activity)
    {
        Intent intent = activity.getIntent();
        if (intent == null) return;

        Bundle bundle = intent.getExtras();
        // When this flag is true the intent had extras, so bundle is non-null below.
        boolean fromTap = intent.getBooleanExtra("Tevis.IsPushNotification",false);

        if (fromTap)
        {
            String payload = bundle.getString("Tevis.NotificationPayload");

            if (payload != null) {
                if (_netflix != null) {
                    Log.w(TAG, "NetflixSDK.onMessagingEvent(PushNotificationAcknowledged)");
                    // Acknowledges the tap to the SDK whenever it is initialised, regardless of
                    // whether native code is listening yet.
                    _netflix.getNotificationsApi().handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, payload);
                }

                if (_clientCallback == null) {
                    _cachedPushNotificationPayload = payload;
                } else {
                    _clientCallback.onPushNotificationActivated(payload);
                }

                // Only the flag is removed; the payload extra stays, but without the flag later
                // passes skip it.
                intent.removeExtra("Tevis.IsPushNotification"); // to prevent repeat running the extras
            }
        }
    }

    //--- ShowNetflixAccessUIIfNecessary --------------------------------------------------------------------------

    public void Thunk_showNetflixAccessUIIfNecessary()
    {
        // Posted to the activity's UI thread, so the request runs there whatever thread the caller
        // used. This method returns before any result arrives.
        _activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Log.w(TAG, "NetflixSDK.ShowNetflixAccessUIIfNecessary ()");
                _netflix
                        .getAccessApi()
                        .requestPlayerAccess(new Callback<PlayerAccessInfo>() {
                            @Override
                            public void onResult(NetflixResult<PlayerAccessInfo> result) {
                                // The result is forwarded when there is no error, when the error
                                // code is non-negative, or when data came back despite a negative
                                // code. Only a negative code with null data is dropped. Forwarding
                                // uses _clientCallback, so Thunk_initialiseClient must have run
                                // first.
                                if (result.getError() == null || result.getError().getCode() >= 0 || result.getData() != null) {
                                    Log.w(TAG, "onResult result: " + result.getData());
                                    PlayerAccessInfo playerAccessInfo = result.getData();
                                    _clientCallback.onPlayerAccessInfoReceived(playerAccessInfo);
                                }
                            }
                        });
            }
        });
    }

    //--- ShowNetflixAccessButton ---------------------------------------------------------------------------------

    public void Thunk_showNetflixAccessButton()
    {
        _activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Log.w(TAG, "NetflixSDK.showNetflixAccessButton()");
                // Runs on the UI thread like the access request. The hide call below mirrors it
                // with the same activity.
                _netflix.getAccessApi().showNetflixAccessButton(_activity);
            }
        });
    }

    //--- HideNetflixAccessButton ---------------------------------------------------------------------------------

    public void Thunk_hideNetflixAccessButton()
    {
        _activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Log.w(TAG, "NetflixSDK.hideNetflixAccessButton()");
                _netflix.getAccessApi().hideNetflixAccessButton(_activity);
            }
        });
    }

    //--- SetNetflixLocale ----------------------------------------------------------------------------------------

    public void Thunk_setNetflixLocale(final String languageCode, final String countryCode, final String variant)
    {
        _activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Log.w(TAG, "NetflixSDK.setLocale()");
                // Language, country and variant are combined into a language tag: for "en" and
                // "US" the SDK receives "en-US". The parameters are final so the anonymous Runnable
                // can capture them.
                Locale locale = new Locale(languageCode == null ? "" : languageCode,
                        countryCode == null ? "" : countryCode, variant == null ? "" : variant);
                _netflix.getProfilesApi().setPreferredLanguage(locale.toLanguageTag(), null);
            }
        });
    }

    /**
     * Returns a fixed string rather than querying the SDK.
     */
    public String Thunk_getNetflixSDKVersion() {
        Log.w(TAG, "NetflixSDK.getSdkVersion()");
        return "1.9.0+16.15156639";
    }

    // User - like functionality
    public Profile Thunk_getCurrentIdentity() {
        // Unlike Thunk_getCurrentProfile, a null profile makes this log the result's error code
        // and message before returning null. A non-null profile is returned as its Profile
        // supertype.
        NetflixResult<CurrentProfile> profileResult = _netflix.getProfilesApi().getCurrentProfile();
        CurrentProfile p = profileResult.getData();
        if (p != null) {
            return p;
        } else {
            com.netflix.games.Error e = profileResult.getError();
            Log.w(TAG, "Thunk_getCurrentIdentity() code: " + e.getCode() + ", message: " + e.getMessage());
            return null;
        }
    }

    private void requestNotificationPermissions() {
        // Requests POST_NOTIFICATIONS through PermissionHelper only when it is not already
        // granted; the outcome is not observed here.
        if (ContextCompat.checkSelfPermission(_appContext, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED)
        {
            String[] permissionsString = { Manifest.permission.POST_NOTIFICATIONS };
            PermissionHelper.acquirePermissions(permissionsString, _activity);
        }
    }
}
