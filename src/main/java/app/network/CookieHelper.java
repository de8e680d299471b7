/*
 * Wraps the WebView CookieManager to clear, write, read and parse cookies. Every access goes
 * through getCookieManager, which returns null instead of throwing, so each caller skips its work
 * when the manager is unavailable. The static initializer fills the shared string fields through
 * RetryBackoff.decodeString before any method runs, and those fields supply the cookie prefixes,
 * domain, URL and log text. Clearing takes an asynchronous main-thread path on newer API levels
 * and a synchronous CookieSyncManager path on older ones. The session and flush methods write an
 * optional cookie, persist it with flush and log the resulting cookie string.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.netflix.mediaclient.Log;

// ============================================================================
// Class: CookieHelper
// COOKIE MANAGEMENT - Android WebView cookie operations with API level branching (API 26+ vs legacy)
// ============================================================================

public abstract class CookieHelper {

    /**
     * Set the first time CookieManager.getInstance throws; nothing here resets it, so it stays
     * true for the rest of the process.
     */
    public static boolean managerFailed;

    static String cookieKeyPrefix;

    static String cookieDomain;

    static String cookieUrl;

    static String logTag;

    static String sessionCookieName;

    static String sessionLogPrefix;

    static String failureFormat;

    static String clearLogPrefix;

    static 
    {
        // Runs once at class load, so every static string below is assigned before any helper
        // reads it.
        initCookieStrings(false);
    }

    /**
     * Above API 25 the removal is posted to the main looper and runs later. Below that it runs
     * synchronously, but only with a non-null context; a null context there clears nothing.
     */
    public static void clearCookies(Context context)
    {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            clearCookiesOnMainThread();
        else
        if(context != null)
        {
            // The legacy cookie API expects CookieSyncManager to be created with a context before
            // CookieManager is used.
            CookieSyncManager.createInstance(context);
            CookieManager manager = getCookieManager();
            if(manager != null)
                manager.removeAllCookie();
        }
    }

    /**
     * When no manager can be obtained, the callback still hears true at once, so a waiting caller
     * is never left without an answer.
     */
    private static void removeAllCookiesAsync(final ValueCallback callback)
    {
        CookieManager manager = getCookieManager();
        if(manager != null)
        {
            manager.removeAllCookies(callback);
        } else
        if(callback != null)
        {
            callback.onReceiveValue(Boolean.valueOf(true));
        }
    }

    /**
     * Returns null both when the manager is unavailable and when CookieManager has nothing stored
     * for cookieUrl.
     */
    public static String getCookieValue()
    {
        CookieManager manager = getCookieManager();
        if(manager == null)
            return null;
        else
            return manager.getCookie(cookieUrl);
    }

    /**
     * Posting to the main looper means this returns before any cookie is removed, and no
     * completion callback is passed.
     */
    public static void clearCookiesOnMainThread()
    {
        (new Handler(Looper.getMainLooper())).post(new Runnable() {

            public void run()
            {
                CookieHelper.removeAllCookiesAsync(null);
            }

        }
);
    }

    /**
     * An empty or null value skips the write, but the flush and log still run, so the current
     * cookies are persisted either way.
     */
    public static void clearSessionCookie(String cookieValue)
    {
        if(!TextUtils.isEmpty(cookieValue))
            setCookie(sessionCookieName, cookieValue);
        // The flush is wrapped in a FriendsScreenBody action and applied only when a manager
        // exists.
        FriendsScreenBody flushAction = CookieManager::flush;
        CookieManager manager = getCookieManager();
        if(manager != null)
            flushAction.apply(manager);
        Log.log(logTag, (new StringBuilder(sessionLogPrefix)).append(getCookieValue()).toString());
    }

    /**
     * Same sequence as clearSessionCookie, except it writes under cookieKeyPrefix and logs with
     * clearLogPrefix.
     */
    public static void flushCookie(String cookieValue)
    {
        if(!TextUtils.isEmpty(cookieValue))
            setCookie(cookieKeyPrefix, cookieValue);
        FriendsScreenBody flushAction = CookieManager::flush;
        CookieManager manager = getCookieManager();
        if(manager != null)
            flushAction.apply(manager);
        Log.log(logTag, (new StringBuilder(clearLogPrefix)).append(getCookieValue()).toString());
    }

    public static void setCookie(String keyPrefix, String cookieValue)
    {
        // The cookie string is built from keyPrefix and cookieValue before the action exists; the
        // lambda only reads it when applied to a manager.
        final StringBuilder cookieString = (new StringBuilder()).append(keyPrefix).append("").append(cookieValue);
        FriendsScreenBody cookieAction = cookieManager -> {
            String value = cookieString.toString();
            cookieManager.setCookie(cookieDomain, value);
        };
        CookieManager manager = getCookieManager();
        if(manager != null)
            cookieAction.apply(manager);
    }

    /**
     * Catching Throwable also covers errors such as a WebView that cannot load, so callers get
     * null instead of a crash.
     */
    public static CookieManager getCookieManager()
    {
        try
        {
            return CookieManager.getInstance();
        }
        catch(Throwable tx)
        {
            if(!managerFailed)
                managerFailed = true;
            return null;
        }
    }

    /**
     * Returns null for a null cookieString or when no part matches. Otherwise it returns the value
     * of the first part whose trimmed name equals target, ignoring case.
     */
    public static String findValue(String target, String cookieString)
    {
        String value;
        if(cookieString == null)
        {
            value = null;
        } else
        {
            String cookies[] = cookieString.split("");
            int i = 0;
            while(i < cookies.length) 
            {
                String cookiePart = cookies[i];
                String parts[] = cookiePart.split("");
                // Parts without both a name and a value are skipped; only the second piece is
                // returned, untrimmed.
                if(parts.length >= 2 && target.equalsIgnoreCase(parts[0].trim()))
                {
                    value = parts[1];
                    Object args[] = new Object[2];
                    args[0] = target;
                    args[1] = value;
                    Log.debugFormat(logTag, failureFormat, args);
                    return value;
                }
                i++;
            }
            value = null;
        }
        return value;
    }

    /**
     * With forceInit true it first runs the false pass and then assigns every field again; either
     * way all eight fields end up reassigned.
     */
    public static void initCookieStrings(boolean forceInit)
    {
        if(forceInit)
            initCookieStrings(false);
        cookieKeyPrefix = RetryBackoff.decodeString("");
        cookieDomain = RetryBackoff.decodeString("");
        cookieUrl = RetryBackoff.decodeString("");
        logTag = RetryBackoff.decodeString("");
        sessionCookieName = RetryBackoff.decodeString("");
        sessionLogPrefix = RetryBackoff.decodeString("");
        failureFormat = RetryBackoff.decodeString("");
        clearLogPrefix = RetryBackoff.decodeString("");
    }



}
