/*
 * Parses a local push notification JSON string into a duration and a payload object. It also
 * provides a static decoder that XORs characters against a lazily built character table.
 */
package pushnotify;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class LocalNotificationInfo {
    public static char[] xorKey;
    public long duration;
    public JSONObject payload;

    /**
     * A null string leaves duration at 0 and payload null. Any parse exception is logged, and
     * fields already set before the failure are kept.
     */
    public LocalNotificationInfo(String jsonText) {
        if (jsonText != null) {
            try {
                JSONObject json = new JSONObject(jsonText);
                if (json.has("duration")) {
                    this.duration = json.optLong("duration");
                }
                // The payload may arrive as a nested object or as a string holding JSON.
                // optJSONObject returns null for the string form, which is then read with
                // getString and parsed separately.
                if (json.has("payload") && (this.payload = json.optJSONObject("payload")) == null) {
                    String string = json.getString("payload");
                    this.payload = new JSONObject(string);
                }
            } catch (Exception unused) {
                Log.d("nf_push_localNotificationInfo", "can't parse local push payload");
            }
        }
    }

    /**
     * Each output character is the input character XORed with the table entry at the same
     * position, and table entries fall in 0 to 62. An input longer than 32767 characters runs past
     * the table and throws.
     */
    public static String xorDecrypt(String str) {
        int i = 3;
        char[] table = xorKey;
        if (table == null) {
            xorKey = new char[32767];
            for (int index = 0; index < 32767; index++) {
                i = (i + (i ^ index) + 51) % 63;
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
}
