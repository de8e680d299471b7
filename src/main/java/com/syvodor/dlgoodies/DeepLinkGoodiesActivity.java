/*
 * Entry activity for deep links. It records the incoming link in a process-wide static, then
 * starts the app's normal launch activity and closes itself. An App Links target URL takes
 * priority; otherwise the intent's data URI is used. Other code reads the link with getDeepLinkUrl
 * and resets it with clearDeepLinkUrl.
 */
package com.syvodor.dlgoodies;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bolts.AppLinks;

public class DeepLinkGoodiesActivity extends Activity {
    /**
     * Shared by the whole process. It holds the last link seen until clearDeepLinkUrl resets it to
     * an empty string.
     */
    static String DeepLinkUrl = "";

    public static void clearDeepLinkUrl() {
        DeepLinkUrl = "";
    }

    public static String getDeepLinkUrl() {
        return DeepLinkUrl;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns the target URL when the intent came through an App Link, or null otherwise.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            Log.i("DeepLinkGoodies",
                    "App Link Target URL: " + targetUrl.toString());
            DeepLinkUrl = targetUrl.toString();
        } else {
            // For a plain deep link, the intent's data URI is stored as is.
            DeepLinkUrl = getIntent().getData().toString();
        }
        Log.d("DeepLinkGoodies", "Deep Link Url: " + DeepLinkUrl);

        // Starts the activity the launcher would open, so the app continues on its usual screen
        // with the link available in the static field.
        Intent launchIntent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(launchIntent);

        // Finishes this trampoline so it does not stay on the back stack.
        finish();
    }
}
