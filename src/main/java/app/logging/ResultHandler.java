/*
 * Handles the result of one logging send for a ResponseCache. A success resets the shared failure
 * counter and schedules the entry's removal from disk and pendingKeys. A failure with a non-empty
 * tag only drops the key from pendingKeys, so the file stays and the next scan sends it again. It
 * also holds a string decoder used by the logging classes to fill their static text.
 */
package app.logging;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringHelper;

import requests.ErrorCallback;

public class ResultHandler implements ErrorCallback {
    public static char[] decodeTable;
    static String failurePrefix;
    static String logTag;
    static String removedDoneMessage;
    static String removedMessage;
    static String successPrefix;
    final ResponseCache owner;

    static {
        initStrings(false);
    }

    // Decodes an obfuscated string with a lazily generated XOR table.
    public static String decodeString(String str) {
        // The table is built once, on the first call, and cached in the static field; later calls
        // reuse it.
        char[] cArr = decodeTable;
        int i = 3;
        if (cArr == null) {
            cArr = new char[32767];
            for (int i2 = 0; i2 < 32767; i2++) {
                // Each table entry comes from the previous one through a fixed recurrence with
                // step 7. Because of % 63, every entry lies between 0 and 62.
                i = (i + (i ^ i2) + 7) % 63;
                cArr[i2] = (char) i;
            }
            decodeTable = cArr;
        }
        char[] cArr2 = new char[str.length()];
        char[] charArray = str.toCharArray();
        int length = str.length();
        for (int i3 = 0; i3 < length; i3++) {
            // Each output char is the input char XORed with the table char at the same index; the
            // output array starts at zero, so the addition acts as assignment. Inputs longer than
            // 32767 chars run past the table and throw.
            cArr2[i3] = (char) (cArr2[i3] + (charArray[i3] ^ cArr[i3]));
        }
        return new String(cArr2);
    }

    /**
     * Passing true runs the assignments twice with the same results.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = decodeString("");
        successPrefix = decodeString("");
        failurePrefix = decodeString("");
        removedMessage = decodeString("");
        removedDoneMessage = decodeString("");
    }

    public ResultHandler(ResponseCache responseCache, String str) {
        this.owner = responseCache;
    }

    @Override
    public void onSuccess(String tag) {
        if (Log.enabled) {
            Log.debug(logTag, successPrefix + tag);
        }
        ((ReportSheetLayout) this.owner.owner).failureCount.set(0);
        // The tag is used as the cache key; removal clears both pendingKeys and the file.
        this.owner.scheduleRemove(tag);
    }

    @Override
    public void onFailure(String tag) {
        if (Log.enabled) {
            Log.error(logTag, failurePrefix + tag);
        }
        // An empty tag names no entry, so nothing more is done.
        if (StringHelper.isEmpty(tag)) {
            return;
        }
        this.owner.getStatsRecorder().getClass();
        Log.debug(logTag, removedMessage);
        // Only the pending mark is cleared; the file stays on disk for the next scan to resend.
        this.owner.pendingKeys.remove(tag);
        this.owner.getStatsRecorder().getClass();
        Log.debug(logTag, removedDoneMessage);
    }
}
