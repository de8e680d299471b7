/*
 * Static helpers for storing, reading and parsing the profile list in shared preferences, and for
 * delivering login results on a handler. saveProfiles writes each profile's toString() as a string
 * element of a JSON array, and parseProfiles turns that array text back into UserProfileImpl
 * objects. getStoredProfiles reads under profilesKey while saveProfiles writes under saveKey; the
 * two keys are decoded separately. The log texts and keys are set by initStrings from the static
 * block.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A utility class manipulating profiles.
 */
public abstract class UserProfiles {
    static String logTag = null;
    static String profilesKey = null;
    static String saveKey = null;
    static String savePrefix = null;
    static String parsePrefix = null;
    static String profileLogPrefix = null;
    static String parseErrorPrefix = null;



    static {
        initStrings(false);
    }


    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        savePrefix = SsoTokenManager.decode("");
        saveKey = SsoTokenManager.decode("");
        parseErrorPrefix = SsoTokenManager.decode("");
        profileLogPrefix = SsoTokenManager.decode("");
        profilesKey = SsoTokenManager.decode("");
        logTag = SsoTokenManager.decode("");
        parsePrefix = SsoTokenManager.decode("");
    }

    /**
     * Reads the value stored under the profiles key.
     *
     * @param ctx The context
     * @return The stored value. Null if not available.
     */
    public static String getStoredProfiles(Context ctx) {
        return SharedPrefs.getString2(ctx, profilesKey, null);
    }

    public static void notifyLoginComplete(Handler handler, final Status status, final User user,
                                           final UserAgentCallback callback) {
        // With a null callback, nothing is posted.
        if (callback == null)
            return;

        // The callback runs later on the handler's thread, not on the caller's.
        handler.post(() -> {
            // A succeeded status with a null user still reports null ids; a success with a user
            // passes that user's guid and profile name.
            if (status.isSucceeded() && user != null) {
                callback.onLoginComplete(status, user.getUserGuid(), user.getProfileName());
            } else {
                callback.onLoginComplete(status, null, null);
            }
        });
    }

    /**
     * Saves the list of profiles.
     *
     * @param ctx The context
     * @param userProfileList The a list of {@link UserProfile} objects to be saved.
     *            If list is null then empty JSON array is saved.
     */
    public static void saveProfiles(Context ctx, List userProfileList) {
        // A null list leaves the array empty, so [] is stored.
        JSONArray jArray = new JSONArray();
        if (userProfileList != null) {
            for (UserProfile profile : (List<UserProfile>) userProfileList) {
                // Each element is the profile's text form stored as a JSON string, not as a nested
                // object.
                jArray.put(profile.toString());
            }
        }
        Log.debug(logTag, savePrefix + jArray);
        SharedPrefs.putString(ctx, saveKey, jArray.toString());
    }

    /**
     * Parse the profile list and return object list.
     *
     * @param prof The profile list JSON array.
     * @return The list of {@link UserProfile}.
     */
    public static ArrayList<UserProfile> parseProfiles(String prof) {
        Log.debug(logTag, parsePrefix + prof);
        // Blank or null input returns null rather than an empty list, so callers must handle both
        // results.
        if (TextUtil.isBlank(prof)) {
            return null;
        }
        ArrayList<UserProfile> pList = new ArrayList<>();
        try {
            // A top-level value that is not an array throws ClassCastException, which the
            // JSONException handler below does not catch.
            JSONArray jArray = (JSONArray) new JSONTokener(prof).nextValue();
            for (int i = 0; i < jArray.length(); i++) {
                // opt(i).toString() accepts both a string element holding object text and a nested
                // object, since both yield the same JSON text.
                JSONObject jo = new JSONObject(jArray.opt(i).toString());
                UserProfile user = new UserProfileImpl(jo);
                // Checking Log.enabled first skips building the profile's text when logging is
                // off.
                if (Log.enabled)
                    Log.debug(logTag, profileLogPrefix + user);
                pList.add(user);
            }
        } catch (JSONException ex) {
            // On a parse error, the profiles read so far are still returned.
            Log.error(logTag, parseErrorPrefix + ex);
        }
        return pList;
    }

    public static boolean isHandleMissing(UserProfile profile) {
        if (profile == null) {
            return false;
        }
        HandleConfiguration handleConfig = profile.getHandleConfiguration();
        // True only when the full handle is null or empty and a non-null configuration requires
        // one. For example, an empty handle with a required config gives true, while handle "x"
        // gives false.
        return TextUtils.isEmpty(profile.getFullHandle()) && (handleConfig != null
                && handleConfig.isHandleRequired());
    }
}
