/*
 * Loads a flat JSON object of profile metadata from shared preferences into an in-memory map. The
 * constructor calls loadCache once: it reads the text under cacheKey, and each top-level name
 * becomes a map key with its string value as the entry. The log strings and the key come from
 * SsoTokenManager.decode, called in the static block.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cache of profile metadata stored as a JSON object in shared preferences.
 */
public final class ProfileMetadataCache {
    static String logTag = null;
    static String emptyMessage = null;
    static String parseErrorMessage = null;
    static String cacheKey = null;


    static {
        initStrings(false);
    }

    public final Context context;
    /**
     * Filled only by loadCache. It stays empty when nothing is stored or when parsing fails before
     * the first entry.
     */
    public final HashMap cache = new HashMap();


    public ProfileMetadataCache(Context context) {
        this.context = context;
        loadCache();
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        emptyMessage = SsoTokenManager.decode("");
        parseErrorMessage = SsoTokenManager.decode("");
        cacheKey = SsoTokenManager.decode("");
        logTag = SsoTokenManager.decode("");
    }

    public final void loadCache() {
        String profileJson = SharedPrefs.getString2(context, cacheKey, null);
        // Null or blank text leaves the map empty and logs nothing.
        if (TextUtil.isBlank(profileJson))
            return;

        try {
            JSONObject jo = new JSONObject(profileJson);
            JSONArray names = jo.names();
            // names() returns null for an object with no members, such as {}, and that case is
            // logged as empty.
            if (names == null || names.length() < 1) {
                Log.debug(logTag, emptyMessage);
            } else {
                // For example, {"a":"x","b":"y"} yields the entries a→x and b→y.
                for (int i = 0; i < names.length(); i++) {
                    String name = names.getString(i);
                    cache.put(name, jo.getString(name));
                }
            }
        } catch (Throwable t) {
            // Any failure, such as malformed JSON, is logged and swallowed; entries added before
            // the failure stay in the map.
            Log.errorWithThrowable(logTag, parseErrorMessage, t);
        }
    }
}
