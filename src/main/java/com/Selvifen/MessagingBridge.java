/*
 * Holds the process-wide link between the game's NetflixGames handle and the Firebase messaging
 * service. attachNetflix stores the handle and initialises Firebase. A later sign-in forwards to
 * MessagingService.onUserSignedIn to register the push token, but only if that initialisation
 * returned an app. MessagingService reads the handle through getNetflix, so it sees null before
 * attachNetflix and after detachNetflix.
 */
package com.Selvifen;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.netflix.games.NetflixGames;

public class MessagingBridge {
    private NetflixGames _netflix = null;
    private MessagingService _messagingService = null;
    private boolean _isFirebaseEnabled = false;
    private static MessagingBridge _instance;
    private static final String TAG = "RPST.MessagingBridge";

    /**
     * Lazily creates the single shared instance without locking; whichever caller arrives first
     * creates it.
     */
    public static MessagingBridge getInstance()
    {
        if (_instance == null) {
            _instance = new MessagingBridge();
        }
        return _instance;
    }

    public void attachNetflix(Context context, NetflixGames netflix) {
        _netflix = netflix;
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (app != null) {
            Log.d(TAG, "Success FirebaseApp.initializeApp");
            _isFirebaseEnabled = true;
        } else {
            Log.e(TAG, "Failed FirebaseApp.initializeApp");
        }
    }

    public void detachNetflix() {
        Log.d(TAG, "detachNetflix()");
        _netflix = null;
    }

    public NetflixGames getNetflix() {
        return _netflix;
    }

    public void onNetflixUserSignedIn() {
        Log.d(TAG, "isFirebaseEnabled = " + _isFirebaseEnabled);
        if (_isFirebaseEnabled) {
            MessagingService.onUserSignedIn();
        }
    }

    public void onNetflixUserSignedOut() {
    }

    public void attachMessaging(MessagingService messagingService) {
        Log.d(TAG, "attachMessaging()");
        _messagingService = messagingService;
    }

    public void detachMessaging() {
        Log.d(TAG, "detachMessaging()");
        _messagingService = null;
    }
}
