/*
 * Wraps a JSON object parsed from text and renders it as a prefix followed by a new JSON object
 * that nests the wrapped one under a single key. The static prefix, key, log tag and message are
 * filled at class load by initStrings. initStrings uses this file's own XOR table decoder.
 */
package telratix;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelraTixWrapper {
    public static char[] xorKey;
    static String logMessage;
    static String jsonKey;
    static String prefix;
    static String logTag;
    public JSONObject json;

    static {
        initStrings(false);
    }

    /**
     * Blank text leaves json null, and malformed text throws JSONException out of the constructor.
     */
    public TelraTixWrapper(String jsonText) throws JSONException {
        if (TextUtil.isBlank(jsonText)) {
            return;
        }
        this.json = new JSONObject(jsonText);
    }

    /**
     * Any failure while building the string is logged with the static tag and message, and null is
     * returned in place of a string.
     */
    @Override
    public final String toString() {
        try {
            StringBuilder builder = new StringBuilder(prefix);
            JSONObject wrapper = new JSONObject();
            wrapper.put(jsonKey, this.json);
            return builder.append(wrapper.toString()).toString();
        } catch (Throwable error) {
            Log.errorWithThrowable(logTag, logMessage, error);
            return null;
        }
    }

    /**
     * XORs each character with the table entry at its position, and entries fall in 0 to 62
     * because of the % 63. An input longer than 32767 characters indexes past the table and
     * throws.
     */
    public static String xorDecrypt(String str) {
        int i = 3;
        char[] table = xorKey;
        if (table == null) {
            xorKey = new char[32767];
            for (int index = 0; index < 32767; index++) {
                i = (i + (i ^ index) + 63) % 63;
                xorKey[index] = (char) i;
            }
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        for (int pos = 0; pos < str.length(); pos++) {
            decoded[pos] = (char) (decoded[pos] + ((char) (xorKey[pos] ^ chars[pos])));
        }
        return new String(decoded);
    }

    /**
     * With reinit true, the nested call assigns all four strings and then this body assigns them
     * again.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        logMessage = xorDecrypt("");
        jsonKey = xorDecrypt("");
        prefix = xorDecrypt("");
        logTag = xorDecrypt("");
    }
}
