/*
 * Building an instance produces one device tag string and one merged byte payload, and the
 * instance then holds the identity that DeviceRegistrar fills in. The constructor sets version to
 * 1, takes the DRM security level as key, and merges the DRM unique id with the identity bytes
 * through concatBytes. It then calls buildTag, which needs type, version and key already assigned.
 * buildTag joins a fixed prefix, a segment chosen by type, the version label, a sanitized
 * five-character manufacturer plus the model, and key. initStrings decodes every label and pattern
 * into static strings when the class loads.
 */
package app.device.identity;

import android.os.Build;

import drm.widevine.DrmDeviceInfo;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteCodec;

/**
 * Builds the device tag from the device type, manufacturer and model,
 * and combines the DRM device data with the identity bytes.
 */
public final class DeviceTagBuilder extends DeviceIdentityBase {

    static String builderPrefix;
    static String concatLogMessage;
    static String inputLogMessage;
    static String resultLogPrefix;
    static String secondInputLogMessage;
    static String logTag;
    static String nullInputMessage;
    static String modelLabel;

    static String manufacturerLogPrefix, modelLogPrefix, segmentTwo,
            invalidCharPattern, segmentSix, segmentSeven, segmentEight, segmentThree, padding;
    static String mergeLogMessage;
    static String truncatedModelLogPrefix;

    static String manufacturerLabel;

    /**
     * This lazily filled table is shared by every decodeString call of this class and is separate
     * from the tables in the other classes.
     */
    public static char[] decodeTable;

    /**
     * The constructor always sets this to 1, which makes buildTag add modelLabel and
     * DeviceRegistrar add trailer.
     */
    public final int version;
    public final String key;

    /**
     * Chooses the segment in appendSegment; DeviceRegistrar passes its certVersion here.
     */
    public final int type;

    /**
     * The DRM unique id bytes, followed by the identity bytes when those are not null.
     */
    public final byte[] mergedPayload;

    public final String tag;

    static {
        initStrings(false);
    }

    /**
     * Appends the segment for type 2, 3, 6, 7 or 8, and nothing for any other type; both buildTag
     * and DeviceRegistrar.register use it.
     */
    public final void appendSegment(StringBuilder sb) {
        if (type == 2) {
            sb.append(segmentTwo);
        } else if (type == 3) {
            sb.append(segmentThree);
        } else if (type == 6) {
            sb.append(segmentSix);
        } else if (type == 7) {
            sb.append(segmentSeven);
        } else if (type == 8) {
            sb.append(segmentEight);
        }
    }

    /**
     * Reads Build.MODEL and Build.MANUFACTURER directly, so a null in either throws
     * NullPointerException at its length() call.
     */
    public final String buildTag() {
        StringBuilder sb = new StringBuilder(builderPrefix);
        appendSegment(sb);

        if (version == 1) {
            sb.append(modelLabel);
        }
        if (Log.enabled) {
            String manufacturerMessage = new StringBuilder(manufacturerLogPrefix).append(Build.MANUFACTURER).toString();
            Log.debug(logTag, manufacturerMessage);
            String modelMessage = new StringBuilder(modelLogPrefix).append(Build.MODEL).toString();
            Log.debug(logTag, modelMessage);
        }

        // the model is capped at 45 characters
        String deviceModel = Build.MODEL;
        if (deviceModel.length() > 45) {
            // Example: a 50-character model keeps its first 45 characters, and the cut is logged.
            deviceModel = deviceModel.substring(0, 45);
            if (Log.enabled) {
                String truncatedMessage = new StringBuilder(truncatedModelLogPrefix).append(deviceModel).toString();
                Log.debug(logTag, truncatedMessage);
            }
        }

        // | manufacturer | model |
        StringBuilder manufacturerModel = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        if (Log.enabled) {
            String message = new StringBuilder(manufacturerLabel).append(manufacturer).append("").toString();
            Log.debug(logTag, message);
        }
        // pad to at least 5 chars
        if (manufacturer.length() < 5) {
            // Padding is added so that the five-character cut below can also apply to short names.
            manufacturer = manufacturer.concat(padding);
        }
        if (Log.enabled) {
            String message = new StringBuilder(manufacturerLabel).append(manufacturer).append("").toString();
            Log.debug(logTag, message);
        }
        // Keeps exactly the first five characters; for example, "samsung" becomes "samsu".
        String shortManufacturer = manufacturer.substring(0, 5);
        if (Log.enabled) {
            String message = new StringBuilder(manufacturerLabel).append(shortManufacturer).append("").toString();
            Log.debug(logTag, message);
        }
        String replacement = DeviceIdentityBase.EMPTY_SUFFIX;
        // Characters matching invalidCharPattern are replaced with EMPTY_SUFFIX, so the result can
        // be shorter than five characters.
        String sanitizedKey = shortManufacturer == null ? "" : shortManufacturer.replaceAll(invalidCharPattern, replacement);

        if (Log.enabled) {
            String message = new StringBuilder(manufacturerLabel).append(sanitizedKey).append("").toString();
            Log.debug(logTag, message);
        }
        // The model is trimmed and filtered with the same pattern, then appended straight after
        // the manufacturer.
        String manufacturerModelStr = manufacturerModel.append(sanitizedKey)
                .append(deviceModel != null ? deviceModel.trim().replaceAll(invalidCharPattern, replacement) : "")
                .toString();
        if (Log.enabled) {
            String message = new StringBuilder(resultLogPrefix).append(manufacturerModelStr).toString();
            Log.debug(logTag, message);
        }

        // sanitize upper-cases the combined string and limits it to A-Z, 0-9, '-' and '='; key is
        // appended without sanitizing.
        return sb.append(DeviceIdentityBase.sanitize(manufacturerModelStr)).append("").append(key).toString();
    }

    /**
     * Returns {@code head} followed by {@code tail}, or {@code head} alone when {@code tail} is null.
     */
    public static byte[] concatBytes(byte[] head, byte[] tail) {
        // A null head is rejected, so the DRM unique id is required.
        if (head == null) {
            throw new IllegalStateException(nullInputMessage);
        }
        if (tail == null) {
            if (Log.enabled) {
                Object[] args = {head.length, ByteCodec.encode(head)};
                Log.debugFormat(logTag, inputLogMessage, args);
            }
            // With no tail, the same head array is returned, not a copy.
            return head;
        }

        Object[] firstArgs = {head.length, ByteCodec.encode(head)};
        Log.debugFormat(logTag, concatLogMessage, firstArgs);
        Object[] secondArgs = {tail.length, ByteCodec.encode(tail)};
        Log.debugFormat(logTag, secondInputLogMessage, secondArgs);

        // Example: a 16-byte head and an 8-byte tail give a 24-byte array, with the head at
        // indices 0-15 and the tail at 16-23.
        int length = head.length + tail.length;
        byte[] merged = new byte[length];
        System.arraycopy(head, 0, merged, 0, head.length);
        System.arraycopy(tail, 0, merged, head.length, tail.length);

        if (Log.enabled) {
            Object[] mergedArgs = {length, ByteCodec.encode(merged)};
            Log.debugFormat(logTag, mergeLogMessage, mergedArgs);
        }
        return merged;
    }

    public DeviceTagBuilder(byte[] identityBytes, int type, DrmDeviceInfo deviceInfo) {
        version = 1;
        // key must be read before buildTag runs, because buildTag appends it.
        key = deviceInfo.securityLevel;
        this.type = type;
        mergedPayload = concatBytes(deviceInfo.deviceUniqueId, identityBytes);
        // buildTag must run last, because it reads type, version and key.
        tag = buildTag();
    }

    /**
     * Assigns every static string; passing true runs the assignments twice.
     */
    public static void initStrings(boolean force) {
        if (force) {
            initStrings(false);
        }
        concatLogMessage = decodeString("");
        resultLogPrefix = decodeString("");
        modelLabel = decodeString("");
        secondInputLogMessage = decodeString("");
        segmentSix = decodeString("");
        manufacturerLogPrefix = decodeString("");
        modelLogPrefix = decodeString("");
        segmentSeven = decodeString("");
        segmentThree = decodeString("");
        manufacturerLabel = decodeString("");
        mergeLogMessage = decodeString("");
        nullInputMessage = decodeString("");
        segmentTwo = decodeString("");
        invalidCharPattern = decodeString("");
        builderPrefix = decodeString("");
        truncatedModelLogPrefix = decodeString("");
        inputLogMessage = decodeString("");
        segmentEight = decodeString("");
        padding = decodeString("");
        logTag = decodeString("");
    }

    /**
     * Uses the same XOR scheme as the other decoders, but a different constant in the recurrence
     * gives a different table, and inputs are limited to 32767 characters.
     */
    public static String decodeString(String s) {
        int cstpos = 3;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < decodeTable.length; i++) {
                cstpos = (cstpos + (cstpos ^ i) + 14) % 63;
                decodeTable[i] = (char) cstpos;
            }
        }
        char d[] = new char[s.length()];
        char s2[] = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            d[i] += (char) (s2[i] ^ decodeTable[i]);
        }

        return new String(d);
    }
}
