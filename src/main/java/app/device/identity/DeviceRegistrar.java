/*
 * Derives a device identity and stores it. The constructor builds a DeviceTagBuilder from the
 * identity-store id bytes, the certVersion (used as its type) and the DRM device info. register
 * then fills that builder's prefix, payload, identifier, sessionId, esn, token and signature, in
 * that order, and returns the same object. The identifier joins the separator, the sanitized tag
 * and a sanitized HMAC of the merged payload. It replaces the value stored before in shared
 * preferences, and that old value ends up in signature.
 */
package app.device.identity;

import android.content.Context;

import app.crypto2.CryptoDefaults;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteCodec;
import com.netflix.mediaclient.util.SharedPrefs;

import drm.widevine.DrmDeviceInfo;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Creates a {@link DeviceTagBuilder}, derives its identity values and stores them in
 * shared preferences.
 */
public final class DeviceRegistrar {

    public final Context context;
    public final DeviceTagBuilder identity;

    public DeviceRegistrar(Context ctx, int certVersion, DrmDeviceInfo deviceInfo) {
        this.context = ctx;
        // context must be assigned first, because createIdentity reads
        // context.getApplicationContext().
        this.identity = createIdentity(certVersion, deviceInfo);
    }

    public final DeviceTagBuilder createIdentity(int certVersion, DrmDeviceInfo deviceInfo) {
        // The no-argument getBytes() encodes the id with the platform default charset.
        byte[] identityBytes = com.netflix.nfgsdk.internal.IdentityStore.getInstance(context.getApplicationContext()).getId().getBytes();
        return new DeviceTagBuilder(identityBytes, certVersion, deviceInfo);
    }

    /**
     * Each call overwrites the stored identifier and session id, and copies into signature
     * whatever identifier was stored before the call.
     */
    public final DeviceTagBuilder register() {
        DeviceTagBuilder reg = identity;
        Context ctx = context;

        // prefix must be set here, before the identifier is assembled below, because the
        // identifier includes it.
        reg.prefix = DeviceIdentityBase.sanitize(reg.tag);

        // The local variable, payload and mergedPayload all refer to one array, so the HMAC input
        // is the DRM unique id followed by the identity bytes.
        byte[] payload = reg.payload = reg.mergedPayload;

        if (Log.enabled) {
            String message = new StringBuilder(keyLabel).append(ByteCodec.encode(reg.payload)).toString();
            Log.debug(registrarLogTag, message);
            String defaults = CryptoDefaults.value;
            Log.debug(registrarLogTag, hmacLabel);
        }

        // HMAC of the payload; falls back to the encoded payload itself
        String sig1;
        try {
            String defaults = CryptoDefaults.value;
            String key = hmacKey;
            Mac mac = Mac.getInstance(hmacAlgorithm);
            mac.init(new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm));
            sig1 = ByteCodec.encode(mac.doFinal(payload));
        } catch (Throwable t) {
            Object[] throwable1 = {t};
            Log.errorFormat(registrarLogTag, registerFailedMessage, throwable1);
            sig1 = ByteCodec.encode(reg.payload);
        }

        // Upper-cases whatever characters ByteCodec.encode produced and turns any outside A-Z,
        // 0-9, '-' and '=' into '='.
        String postSign = DeviceIdentityBase.sanitize(sig1);
        String separator = DeviceIdentityBase.separator;
        // The identifier is the separator, then the sanitized tag, then the sanitized signature.
        String identifier = separator + reg.prefix + DeviceIdentityBase.EMPTY_PREFIX + "" + postSign;
        reg.identifier = identifier;
        Object[] identity2 = {identifier};
        Log.debugFormat(registrarLogTag, deviceIdLogMessage, identity2);

        // The session id comes from the DRM security level (reg.key) paired with the sanitized
        // signature, not the raw one.
        reg.sessionId = ConnectionState.encode(new IdentityRequest(reg.key, postSign));

        // esn receives the manufacturer and model joined within 31 characters.
        reg.esn = DeviceIdentityBase.buildDeviceModel();
        if (Log.enabled) {
            String message = new StringBuilder(contextLogPrefix).append(reg.esn).append("").toString();
            Log.debug(registrarLogTag, message);
        }

        // token is the separator, then pathSegment, then the segment for this type. Only version 1
        // adds trailer, and the DeviceTagBuilder constructor always sets version to 1.
        StringBuilder tokenBuilder = new StringBuilder(separator);
        tokenBuilder.append(pathSegment);
        reg.appendSegment(tokenBuilder);
        if (reg.version == 1) {
            tokenBuilder.append(trailer);
        }
        reg.token = tokenBuilder.toString();

        if (reg.token.endsWith("")) {
            int lastSep = reg.token.lastIndexOf("") + 1;
            if (lastSep > 0) {
                reg.token = reg.token.substring(0, lastSep);
            }
        }

        // The value stored under deviceStoreKey before this call is kept in signature, then
        // replaced by the new identifier; signature is null when nothing was stored.
        String prevSignature = SharedPrefs.getString(ctx, deviceStoreKey, null);
        reg.signature = prevSignature;
        SharedPrefs.putString(ctx, deviceStoreKey, reg.identifier);

        // The identifier is added to the logger context as an Esn only after it has been stored.
        Logger.INSTANCE.addContext(new Esn(reg.identifier));

        SharedPrefs.getString(ctx, esnStoreKey, null);
        // sessionId is stored under esnStoreKey, replacing any earlier value.
        SharedPrefs.putString(ctx, esnStoreKey, reg.sessionId);

        String packageName = context.getPackageName();
        Log.debugFormat(sourceTag, packageLogMessage, packageName, identity.identifier);

        return identity;
    }

    /**
     * Labels, keys and log texts that initStrings assigns in the static initializer; they stay
     * null until that initializer has run.
     */
    static String pathSegment;
    static String trailer;
    static String charsetName;
    static String deviceStoreKey;
    static String hmacKey;
    static String hmacLabel;
    static String registrarLogTag;
    static String esnStoreKey;
    static String keyLabel;
    static String registerFailedMessage;
    static String hmacAlgorithm;
    static String packageLogMessage;
    static String deviceIdLogMessage;
    static String contextLogPrefix;
    static String sourceTag;
    static { initStrings(false); }

    /**
     * Assigns every static string through DeviceTagBuilder.decodeString, which makes
     * DeviceTagBuilder load first; passing true runs the assignments twice.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }
        registerFailedMessage = DeviceTagBuilder.decodeString("");
        keyLabel = DeviceTagBuilder.decodeString("");
        deviceIdLogMessage = DeviceTagBuilder.decodeString("");
        pathSegment = DeviceTagBuilder.decodeString("");
        charsetName = DeviceTagBuilder.decodeString("");
        deviceStoreKey = DeviceTagBuilder.decodeString("");
        sourceTag = DeviceTagBuilder.decodeString("");
        packageLogMessage = DeviceTagBuilder.decodeString("");
        contextLogPrefix = DeviceTagBuilder.decodeString("");
        hmacKey = DeviceTagBuilder.decodeString("");
        hmacLabel = DeviceTagBuilder.decodeString("");
        esnStoreKey = DeviceTagBuilder.decodeString("");
        trailer = DeviceTagBuilder.decodeString("");
        registrarLogTag = DeviceTagBuilder.decodeString("");
        hmacAlgorithm = DeviceTagBuilder.decodeString("");
    }
}
