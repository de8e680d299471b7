package com.netflix.android.api.netflixsdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk;

import java.lang.reflect.Constructor;

/**
 * Creates and caches the SDK components instance by reflectively invoking the
 * NetflixGameSdk constructor.
 */
public final class NetflixSdkProvider {
    private static final String TAG = "nf_NetflixSdkBuilder";

    private static final String NETFLIX_GAMEK_SDK_IMPL_CLASS =
            "com.netflix.nfgsdk.sdkimpl.NetflixGameSdk";

    /**
     * SDK Provider instance
     */
    private static NetflixSdkComponents sSdkComponentProvider;

    // Private constructor to prevent construction.
    private NetflixSdkProvider() {
    }

    /**
     * Use this method to fetch the SDK components reference. It is protected against
     * concurrent execution.
     *
     * @return the interface reference to the SDK
     */
    public static synchronized @NonNull
    NetflixSdkComponents createNetflixSdkComponentProvider(@NonNull Context context) {
        // Once an instance is cached, it is returned and the context argument is ignored. Because
        // the method is synchronized, concurrent first calls build only one instance.
        if (null != sSdkComponentProvider) {
            return sSdkComponentProvider;
        }

        Log.i(TAG, "init sdkComponentProvider got class " + NetflixGameSdk.class);

        Constructor<NetflixGameSdk> defaultConstructor;

        try {
            defaultConstructor = NetflixGameSdk.class.getConstructor(Context.class);
        } catch (NoSuchMethodException e) {
            // Surfaced as an unchecked exception so callers need no throws clause.
            throw new RuntimeException("can't find constructor for NetflixGameSdk");
        }

        try {
            // The cache is set only when construction succeeds, so after a failure the next call
            // tries again.
            sSdkComponentProvider = defaultConstructor.newInstance(context);
        } catch (Exception e) {
            // Any failure, including one thrown inside the constructor, is rethrown unchecked.
            throw new RuntimeException(e);
        }

        return sSdkComponentProvider;
    }

}
