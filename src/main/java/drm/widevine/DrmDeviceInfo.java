/*
 * Checks that the device supports the DRM scheme in DrmConstants.widevineUuid, then reads two
 * MediaDrm properties into public fields: a security level string and a device id byte array.
 * verifySupport picks a MediaDrm wrapper by SDK level and opens it. It reads both properties,
 * timing and logging each read, and closes the wrapper. It then rejects a blank level, an empty
 * id, or a level equal to expectedSecurityLevel. Every message and key string is a static field
 * that initStrings fills at class load through decodeString, which the other classes in this
 * package also call.
 */
package drm.widevine;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.DrmUtils;
import com.netflix.mediaclient.util.TextUtil;

import java.util.UUID;

import drm.mediadrm.LegacyMediaDrm;
import drm.mediadrm.ModernMediaDrm;
import drm.session.DrmConstants;

public final class DrmDeviceInfo {
    /**
     * XOR table built lazily on the first decodeString call and kept for every later call.
     */
    public static char[] decodeTable;
    static String badSecurityLevelMessage;
    static String emptyIdMessage;
    static String errorNotSupported;
    static String expectedSecurityLevel;
    static String idLogPrefix;
    static String levelLogPrefix;
    static String logTag;
    static String logTag2;
    static String notSupportedMessage;
    static String propertyLogPrefix;
    static String readTimeLog;
    static String securityLevelKey;
    static String systemIdKey;
    static String unsupportedMessage;
    /**
     * Set by verifySupport from the system id property; null until that read succeeds.
     */
    public byte[] deviceUniqueId;
    public String securityLevel;

    static {
        initStrings(false);
    }

    /**
     * Throws WidevineNotSupportedException when the scheme check fails or throws,
     * IllegalStateException when a property read fails, and WidevinePluginBadStateException when
     * the values read are rejected.
     */
    public final void verifySupport() throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
        try {
            // The exception thrown here is itself caught by the catch below, so either failure
            // reaches the caller with unsupportedMessage.
            if (!MediaDrm.isCryptoSchemeSupported(DrmConstants.widevineUuid)) {
                throw new WidevineNotSupportedException(notSupportedMessage);
            }
        } catch (Exception e) {
            throw new WidevineNotSupportedException(unsupportedMessage);
        }
        // Times the whole open, read and close sequence, which is logged once both reads are done.
        long start = SystemClock.elapsedRealtime();
        UUID schemeUuid = DrmUtils.drmSchemeUuid;
        LegacyMediaDrm drm;
        // API level 28 and later use the newer MediaDrm wrapper
        if (DeviceUtils.getSdkVersion() < 28) {
            // The variable is typed as LegacyMediaDrm, so ModernMediaDrm must extend it; both give
            // the open, drm and close used below.
            drm = new LegacyMediaDrm(schemeUuid);
        } else {
            drm = new ModernMediaDrm(schemeUuid);
        }
        Log.debug(logTag2, readTimeLog);
        drm.open();
        String level;
        try {
            long st = SystemClock.elapsedRealtime();
            level = drm.drm.getPropertyString(securityLevelKey);
            Log.debugFormat(levelLogPrefix, propertyLogPrefix, level, Long.valueOf(SystemClock.elapsedRealtime() - st));
        } catch (Throwable th) {
            drm.close();
            throw new IllegalStateException(th);
        }
        this.securityLevel = level;
        byte[] uniqueId;
        try {
            long st = SystemClock.elapsedRealtime();
            uniqueId = drm.drm.getPropertyByteArray(systemIdKey);
            Log.debugFormat(levelLogPrefix, idLogPrefix, Long.valueOf(SystemClock.elapsedRealtime() - st));
        } catch (Throwable th2) {
            drm.close();
            throw new IllegalStateException(th2);
        }
        this.deviceUniqueId = uniqueId;
        // Closed only after both reads succeed; the checks below use the stored fields, not the
        // session.
        drm.close();
        Log.debugFormat(levelLogPrefix, logTag, Long.valueOf(SystemClock.elapsedRealtime() - start));
        // The checks run in order and the first one that fails picks the message: blank level,
        // then a zero-length id, then a level equal to expectedSecurityLevel.
        if (TextUtil.isBlank(this.securityLevel)) {
            throw new WidevinePluginBadStateException(errorNotSupported);
        } else if (this.deviceUniqueId.length <= 0) {
            throw new WidevinePluginBadStateException(emptyIdMessage);
        } else if (expectedSecurityLevel.equals(this.securityLevel)) {
            throw new WidevinePluginBadStateException(badSecurityLevelMessage);
        }
    }

    /**
     * Reassigns every string field; passing true runs the same assignments twice with no other
     * effect.
     */
    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        errorNotSupported = decodeString("");
        expectedSecurityLevel = decodeString("");
        securityLevelKey = decodeString("");
        logTag = decodeString("");
        unsupportedMessage = decodeString("");
        systemIdKey = decodeString("");
        notSupportedMessage = decodeString("");
        propertyLogPrefix = decodeString("");
        logTag2 = decodeString("");
        badSecurityLevelMessage = decodeString("");
        emptyIdMessage = decodeString("");
        readTimeLog = decodeString("");
        idLogPrefix = decodeString("");
        levelLogPrefix = decodeString("");
    }

    /**
     * The output has the length of text, and character i is text[i] XOR table[i], so input longer
     * than the 32767-entry table throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(String text){
        if (decodeTable == null) {  //一次性创建32767个字符表
            decodeTable = new char[32767];
            int seed = 3;
            for (int i = 0; i < decodeTable.length; i++) {
                // Each entry depends on the previous seed and on the index. The seed stays below
                // 63 and i below 32767, so the sum cannot overflow and the modulo keeps every
                // entry between 0 and 62.
                seed = (seed + (seed ^ i) + 75) % 63;
                decodeTable[i] = (char)seed;
            }
        }

        char[] tableQueue, textCharArray, stringBufferChars;
        tableQueue = decodeTable;
        textCharArray = text.toCharArray();
        stringBufferChars = new char[text.length()];
        // each char is XORed with the table entry at the same index
        for (int i = 0; i < text.length(); i++) {
            // The new array starts zeroed, so += just stores the XOR result.
            stringBufferChars[i] += textCharArray[i] ^ tableQueue[i];
        }
        return new String(stringBufferChars);
    }
}
