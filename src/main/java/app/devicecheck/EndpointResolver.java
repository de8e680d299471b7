/*
 * Builds the service endpoint URLs for the current app environment. The environment is an integer
 * read from SharedPrefs and matched against each Environment's value field. The ordinal of the
 * result then picks the host: 1 selects the second host, 2 and 3 share the third, and every other
 * ordinal keeps the default. buildUrlString also honours a host override from SharedPrefs and
 * appends a caller path. getUrl builds scheme + host + urlPath once and caches the result in
 * primary. Constructing an instance also records the device model in SessionStore.
 */
package app.devicecheck;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.device.identity.DeviceIdentityBase;
import app.platform.agent.SessionStore;

import u3.EndpointProvider;

import java.net.MalformedURLException;
import java.net.URL;

public final class EndpointResolver implements EndpointProvider {
    static String envLogTag;
    static String secondUrlHost;
    static String invalidUrlMessage;
    static String defaultFqdn;
    static String hostOverrideKey;
    static String defaultUrlHost;
    static String overrideLogTag;
    static String overrideLogPrefix;
    static String envLogFormat;
    static String thirdFqdn;
    static String environmentKey;
    static String thirdUrlHost;
    static String urlPath;
    static String scheme;
    static String secondFqdn;
    public final Context context;
    public final PlatformClientContext platformContext;
    /**
     * Cached result of getUrl; it stays null until the first successful build.
     */
    public URL primary;
    public URL secondary;

    static {
        initStrings(false);
    }

    public final String buildUrlString(String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        // A missing key yields the "" default, which isBlank treats as no override; a non-blank
        // override skips the environment lookup entirely.
        String host = SharedPrefs.getString(this.context, hostOverrideKey, "");
        if (!TextUtil.isBlank(host)) {
            // Checking Log.enabled first means the message is concatenated only when logging is
            // on.
            if (Log.enabled) {
                Log.debug(overrideLogTag, overrideLogPrefix + host);
            }
        } else {
            host = defaultFqdn;
            // Choosing by ordinal ties the host to the declaration order of Environment: 0 and
            // anything above 3 keep defaultFqdn, 1 picks secondFqdn, and 2 and 3 both pick
            // thirdFqdn.
            switch (resolveEnvironment(this.context).ordinal()) {
                case 1:
                    host = secondFqdn;
                    break;
                case 2:
                    host = thirdFqdn;
                    break;
                case 3:
                    host = thirdFqdn;
                    break;
            }
        }
        sb.append(host);
        // A null path yields just scheme plus host.
        if (path != null) {
            sb.append(path);
        }
        return sb.toString();
    }

    // Reads the stored environment id; falls back to the default when unset or unknown.
    public static Environment resolveEnvironment(Context context) {
        Environment product = Environment.DEFAULT;
        // getInt returns -1 for an unset key; any negative stored id skips the search and keeps
        // DEFAULT.
        int environmentId = SharedPrefs.getInt(context, environmentKey, -1);
        if (environmentId >= 0) {
            for (Environment candidate : Environment.values()) {
                // Matching is by the value field, and the first match in declaration order wins;
                // an id matching no constant, say 5 when none has value 5, leaves DEFAULT.
                if (candidate.value == environmentId) {
                    product = candidate;
                    break;
                }
            }
        }
        Log.debugFormat(envLogTag, envLogFormat, new Object[]{product});
        return product;
    }

    public EndpointResolver(PlatformClientContext platformClientContext) {
        this.context = platformClientContext.getContext();
        // Each construction overwrites the device model held in SessionStore.
        SessionStore.setDeviceModel(DeviceIdentityBase.buildDeviceModel());
        this.platformContext = platformClientContext;
    }

    public static void initStrings(boolean z2) {
        if (z2) {
            initStrings(false);
        }
        envLogTag = DeviceIdFetchCallback.decode("");
        secondUrlHost = DeviceIdFetchCallback.decode("");
        invalidUrlMessage = DeviceIdFetchCallback.decode("");
        defaultFqdn = DeviceIdFetchCallback.decode("");
        hostOverrideKey = DeviceIdFetchCallback.decode("");
        defaultUrlHost = DeviceIdFetchCallback.decode("");
        overrideLogTag = DeviceIdFetchCallback.decode("");
        overrideLogPrefix = DeviceIdFetchCallback.decode("");
        envLogFormat = DeviceIdFetchCallback.decode("");
        thirdFqdn = DeviceIdFetchCallback.decode("");
        environmentKey = DeviceIdFetchCallback.decode("");
        thirdUrlHost = DeviceIdFetchCallback.decode("");
        urlPath = DeviceIdFetchCallback.decode("");
        scheme = DeviceIdFetchCallback.decode("");
        secondFqdn = DeviceIdFetchCallback.decode("");
    }

    @Override
    public final URL getUrl() {
        // Once cached, the URL is returned without rechecking the environment, so a later
        // environment change is not reflected here.
        if (this.primary != null) {
            return this.primary;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        String host = defaultUrlHost;
        // Uses the same ordinal mapping as buildUrlString but with the *UrlHost strings, and
        // consults no SharedPrefs host override.
        switch (resolveEnvironment(this.context).ordinal()) {
            case 1:
                host = secondUrlHost;
                break;
            case 2:
                host = thirdUrlHost;
                break;
            case 3:
                host = thirdUrlHost;
                break;
        }
        sb.append(host).append(urlPath);
        // If construction throws, primary stays null, so the next call rebuilds and retries.
        try {
            this.primary = new URL(sb.toString());
            return this.primary;
        } catch (MalformedURLException exception) {
            throw new IllegalStateException(invalidUrlMessage, exception);
        }
    }
}
