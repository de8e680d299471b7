/*
 * Records that input validation was rejected and serializes it. The constructor hands the
 * validation action to the parent and keeps the error text; toJSONObject extends the parent's JSON
 * with that error under a key that decode builds at call time. decode works through encoded text
 * in two-char blocks, putting each block through 16 rounds whose arithmetic comes from a method
 * fetched by id from MethodRegistry, and hands the string back through result[0]. Static counters
 * are stepped on every call and pick branches, and sneakyThrow lets decode surface any failure
 * unchecked.
 */
package com.netflix.cl.model.event.session;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.decoder.state.PairCursor;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodRegistry;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    // Counters that only steer control flow; they carry no data.
    private static int decodeMirror;
    private static int decodeCounter = 1;
    // Key parts used while decoding strings.
    private static char keyFour = '\udd7c';
    private static char keyOne = '\u4d30';
    private static int jsonMirror = 1;
    private static char keyTwo = '\u2501';
    private static int jsonCounter;
    private static char keyThree = '\u5a85';
    private String error;

    public ValidateInputRejected(ValidateInput inputValidate, String error) {
        super(inputValidate);
        addContextType("ValidateInputRejected");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int ignored = 2 % 2;
        // The counter pair is stepped here and again near the end: with jsonCounter at 0, next is
        // 49, jsonMirror becomes 49, and after becomes 124, which is stored back into jsonCounter.
        int next = jsonCounter + 49;
        jsonMirror = next % 128;
        int parity = next % 2;
        JSONObject jSONObject = super.toJSONObject();
        int length = 5 - Color.green(0);
        Object[] objArr = new Object[1];
        // decode writes its string into objArr[0] instead of returning it, and length sets how
        // many decoded chars make up the key.
        decode("", length, objArr);
        // intern() gives the canonical String instance for the decoded key, and the parent's JSON
        // receives the error under that key.
        ExtCLUtils.addStringToJson(jSONObject, ((String) objArr[0]).intern(), this.error);
        int after = jsonMirror + 75;
        jsonCounter = after % 128;
        // An odd after ends the call with a NullPointerException from throw null; in the trace
        // above 124 is even, so the JSON is returned.
        if (after % 2 != 0) {
            throw null;
        }
        return jSONObject;
    }

    // Decodes the text in two-char blocks over 16 reflectively invoked rounds and stores the result in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        try {
            int ignored = 2 % 2;
            // A null encoded stays null here, so chars.length below throws a NullPointerException,
            // which the outer catch rethrows.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            PairCursor cursor = new PairCursor();
            char[] decoded = new char[chars.length];
            cursor.index = 0;
            char[] block = new char[2];
            int step = decodeCounter + 67;
            decodeMirror = step % 128;
            int parity = step % 2;
            while (cursor.index < chars.length) {
                int loopStep = decodeCounter + 23;
                decodeMirror = loopStep % 128;
                int loopParity = loopStep % 2;
                // sum restarts for each block and falls by 40503 per round, going from 58224 to
                // 58224 - 16 * 40503 = -589824 after the 16th round.
                int sum = 58224;
                // The parity of the counter step picks the load order of the pair: with
                // decodeCounter at 1, loopStep is 24, which is even, so block[0] takes
                // chars[index] and block[1] takes the next char.
                if (loopParity != 0) {
                    block[1] = chars[cursor.index];
                    block[0] = chars[cursor.index + 1];
                } else {
                    block[0] = chars[cursor.index];
                    block[1] = chars[cursor.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundStep = decodeCounter + 67;
                            decodeMirror = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java binds + tighter than ^, so this is (left + sum) XOR ((left <<
                            // 4) + key part); the (char)(int) casts keep only the low 16 bits of
                            // the XOR with the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyOne ^ 0xe0d0a7153a3c54c8L);
                            int shifted = left >>> 5;
                            char roundKey = keyTwo;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is looked up by id and loaded only when lookup
                                // returns null; the Color, clock and TextUtils calls only compute
                                // the arguments for load.
                                Object method = MethodRegistry.lookup(1344773845);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = MethodRegistry.load((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 126,
                                            (char) (Color.green(0) + 30189), Color.green(0) + 53, -195984870, false,
                                            "", new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The static method takes four ints, and its Character result
                                // replaces the right half of the block.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            block[1] = charValue;
                            char first = block[0];
                            // This second half-round mirrors the first with the roles swapped: the
                            // new right half feeds the mix with keyThree and keyFour, and the
                            // result replaces the left half.
                            int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (keyThree ^ 0xe0d0a7153a3c54c8L);
                            int shiftedNext = charValue >>> 5;
                            char nextKey = keyFour;
                            char charValueNext;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) nextKey;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) first;
                                Object method = MethodRegistry.lookup(1344773845);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodRegistry.load(127
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) ((android.os.Process.myPid() >> 22) + 30189),
                                            TextUtils.getOffsetBefore("", 0) + 53, -195984870, false, "",
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValueNext = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            block[0] = charValueNext;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // block[0] always lands at index and block[1] at index + 1, whichever
                        // order they were read in.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            Object[] args = {cursor, cursor};
                            // This call gets the cursor twice and is the only step in the loop
                            // that changes cursor.index; break then leaves the round loop so the
                            // outer while test runs again.
                            Object method = MethodRegistry.lookup(1247009907);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MethodRegistry.load(127
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (30189 - TextUtils.indexOf("", "", 0, 0)),
                                        View.getDefaultSize(0, 0) + 53, -299515716, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflective failures arrive wrapped, so the cause is rethrown when present
                    // and the throwable itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length decoded chars become the string, so length must not exceed the
            // input length.
            String text = new String(decoded, 0, length);
            int endStep = decodeCounter + 25;
            decodeMirror = endStep % 128;
            int endParity = endStep % 2;
            result[0] = text;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes without being
        // declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
