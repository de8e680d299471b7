/*
 * Fills the caller's map with the request headers and returns the same instance. buildHeaders adds
 * the per-request values: client type, which falls back to "gamingSdk" when the platform gives
 * null; sub game id, only when a client context exists; game versions; UI flavor; and
 * accept-language, only when a language is given. It then calls addCommonHeaders, which adds the
 * fixed SDK version, API level, memory level and a form factor taken from DeviceUtils.isTablet.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.service.CompositeMetricsCollector;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Map;

/** Helper class for NetflixHeaders. */
public final class NetflixHeaders {

    /**
     * Adds the Netflix X headers to the given map and returns it.
     */
    public static Map<String, String> buildHeaders(Context context, Map<String, String> netflixHeadersMap, String esnPrefix, String preferredLanguage) {
        String clientType = NetflixPlatformProvider.INSTANCE.getNetflixPlatform().CompositeMetrics();
        PlatformClientContext clientContext = CompositeMetricsCollector.putMetric();
        // A null client context means no sub game id, so that header is left out rather than sent
        // empty.
        Integer subGameId = clientContext != null ? clientContext.equals() : null;

        netflixHeadersMap.put("X-Netflix.esnPrefix", esnPrefix);
        netflixHeadersMap.put("X-Netflix.clientType", clientType != null ? clientType : "gamingSdk");
        if (subGameId != null) {
            netflixHeadersMap.put("X-Netflix.subGameId", subGameId.toString());
        }
        netflixHeadersMap.put("X-Netflix.gameAppVer", CompositeMetrics.getMetric(context));
        netflixHeadersMap.put("X-Netflix.gameBuildVer", CompositeMetrics.putMetric(context));
        netflixHeadersMap.put("x-netflix.context.ui-flavor", "android");

        if (preferredLanguage != null) {
            netflixHeadersMap.put("accept-language", preferredLanguage);
        }

        addCommonHeaders(context, netflixHeadersMap);

        return netflixHeadersMap;
    }

    public static void addCommonHeaders(Context context, Map<String, String> netflixHeadersMap) {
        netflixHeadersMap.put("X-Netflix.appVer", "1.9.0");
        netflixHeadersMap.put("X-Netflix.androidApi", diff.set());
        // The first call may query display services; later calls read the cached answer.
        netflixHeadersMap.put("X-Netflix.deviceFormFactor", DeviceUtils.isTablet(context) ? "TABLET" : "PHONE");
        netflixHeadersMap.put("X-Netflix.ngpSdkVer", "1.9.0");
        netflixHeadersMap.put("X-Netflix.deviceMemoryLevel", diff.putMetric());
    }
}
