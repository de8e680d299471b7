/*
 * Records that a session action failed and serializes it. The constructor hands the session to the
 * parent and keeps the error text, and toJSONObject adds that error to the parent's JSON under a
 * key decoded at call time. decode gets a working char array from XorCursor.prepare. It then
 * rewrites each char from index 4 onward by masking it with one of the first four chars and
 * passing it through a reflectively fetched step. The finished string, without those four leading
 * chars, is handed back through result[0].
 */
package com.netflix.cl.model.event.session.action;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.decoder.state.XorCursor;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import static com.netflix.cl.util.ExtCLUtils.addStringToJson;
import com.netflix.mediaclient.reflection.MethodRegistry;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFailed extends SessionEnded {
    // Counters that only steer control flow; they carry no data.
    private static int decodeCounter;
    private static int decodeMirror = 1;
    private static int jsonCounter;
    private static int jsonMirror = 1;
    // Key used while decoding strings.
    private static long cipherKey = 4726350649411557708L;
    private String error;

    public ActionFailed(Session session, String error) {
        super(session);
        addContextType("");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int ignored = 2 % 2;
        // The parity of next only changes how the length argument is derived from the scroll bar
        // size; both branches call super.toJSONObject and decode in the same way.
        int next = jsonCounter + 43;
        jsonMirror = next % 128;
        JSONObject jSONObject;
        Object decoded;
        if (next % 2 == 0) {
            jSONObject = super.toJSONObject();
            int length = ViewConfiguration.getScrollBarSize() / 61;
            Object[] objArr = new Object[1];
            decode("", length, objArr);
            decoded = objArr[0];
        } else {
            jSONObject = super.toJSONObject();
            int length = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] objArr = new Object[1];
            decode("", length, objArr);
            decoded = objArr[0];
        }
        addStringToJson(jSONObject, ((String) decoded).intern(), this.error);
        return jSONObject;
    }

    // Decodes the text char by char through reflectively invoked steps and stores the result in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        try {
            int ignored = 2 % 2;
            // With decodeCounter at 0, step is 53, which is odd, so decoding goes on; an even step
            // ends the call with a NullPointerException from throw null, which the outer catch
            // rethrows.
            int step = decodeCounter + 53;
            decodeMirror = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            XorCursor cursor = new XorCursor();
            // The first four slots of the prepared array serve as the mask read through index % 4
            // and are cut from the result.
            char[] decoded = XorCursor.prepare(ActionFailed.cipherKey ^ 0x9ff5ff2b89ec8d3aL, chars, length);
            // Starting at 4 skips the mask slots, so offset counts from 0 for the first real char.
            cursor.index = 4;
            while (cursor.index < decoded.length) {
                int loopStep = decodeCounter + 75;
                decodeMirror = loopStep % 128;
                int loopParity = loopStep % 2;
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // index % 4 cycles through mask slots 0 to 3; for example, index 6 is XORed with
                // slot 2 and has offset 2.
                long value = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long offset = cursor.offset;
                long key = ActionFailed.cipherKey;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The step method takes the masked value, the offset and the key as longs,
                        // and its Character result overwrites the slot in place.
                        Object method = MethodRegistry.lookup(1829082009);
                        if (method == null) {
                            method = MethodRegistry.load(127 - KeyEvent.getDeadChar(0, 0),
                                    (char) (TextUtils.indexOf("", '0') + 30190), 53 - TextUtils.indexOf("", "", 0),
                                    -915173546, false, "", new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        // This cursor call is the only step in the loop that changes cursor.index;
                        // continue then runs the while test again.
                        Object method = MethodRegistry.lookup(1488083306);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                            char second = (char) ((android.os.Process.myPid() >> 22) + 30189);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MethodRegistry.load(first, second,
                                    54 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), -54245979, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // A wrapped reflective failure is unwrapped to its cause when it has one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Dropping the four mask chars leaves a string of decoded.length - 4 chars.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any throwable escapes without being declared.
        throw (T) thrown;
    }
}
