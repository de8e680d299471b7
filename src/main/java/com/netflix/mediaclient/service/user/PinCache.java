package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache of PINs per user name, persisted as JSON in preferences
 */
final class PinCache {
    private Map<String, String> pinCache = new HashMap<>();
    private Context context;

    /**
     * Constructor, loads the persisted PIN cache
     *
     * @param context context used to read and write preferences
     */
    PinCache(Context context) {
        this.context = context;
        final String pinCachePreferenceKey = "pin_cache";
        final String rawCache = PreferenceUtils.getStringPref(context,
                pinCachePreferenceKey, null);
        if (!StringUtils.isEmpty(rawCache)) {
            try {
                final JSONObject json = new JSONObject(rawCache);
                final JSONArray names = json.names();
                if (names != null && names.length() > 0) {
                    for (int i = 0; i < names.length(); i++) {
                        String name = names.getString(i);
                        pinCache.put(name, json.getString(name));
                    }
                } else {
                    Log.d("nf_userAgent_pinCache",
                            "PIN cache empty...");
                }
            } catch (Throwable e) {
                Log.e("nf_userAgent_pinCache",
                        e, "Failed to load pin cache!");
            }
        }
    }

    /**
     * Update PIN cache with given mapping and persist it
     *
     * @param userName  user name of PIN
     * @param plaintext plain-text PIN to save
     */
    final void putValue(String profileGuid, String plaintext) {
        pinCache.put(profileGuid, plaintext);
        final JSONObject json = new JSONObject();
        synchronized (pinCache) {
            try {
                for (String name : pinCache.keySet()) {
                    final String pin = pinCache.get(name);
                    json.put(name, pin);
                }
            } catch (JSONException ignore) {
            }
        }
        final String pinCachePreferenceKey = "pin_cache";
        PreferenceUtils.putStringPref(context,
                pinCachePreferenceKey, json.toString());
    }

    /**
     * Get plain-text PIN associated with given user name
     *
     * @param userName user name in question
     * @return plain-text PIN, or null if not found
     */
    final String getValue(String profileGuid) {
        return pinCache.get(profileGuid);
    }
}
