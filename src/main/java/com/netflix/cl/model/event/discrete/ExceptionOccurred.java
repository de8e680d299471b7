/*
 * Records an exception event: toJSONObject extends the parent's JSON with the userVisible flag and
 * the error text, which is stored under a key that decodeString builds at run time. decodeString
 * gets a char array from DecodeState.prepare and rewrites each char from index 4 on through a
 * method looked up by MethodResolver. A second looked-up call moves the DecodeState on, and the
 * chars after the first four become the key. A failed reflective call is unwrapped to its cause
 * and thrown unchecked through rethrow.
 */
package com.netflix.cl.model.event.discrete;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.decoder.support.DecodeState;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodResolver;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionOccurred extends DiscreteEvent {
    private static int secondaryDecodeCounter;
    private static int primaryDecodeCounter = 1;
    private static int secondaryCallCounter = 1;
    /**
     * Shared key: XORed with a fixed constant to seed DecodeState.prepare, and passed unchanged as
     * the third argument of every per-char call.
     */
    private static long decodeKey = 1258671923071630804L;
    private static int primaryCallCounter;
    private Boolean userVisible;
    private String error;

    /**
     * The context type is added before the fields are stored, so every instance is tagged
     * "ExceptionOccurred".
     */
    public ExceptionOccurred(Boolean userVisible, String error) {
        addContextType("ExceptionOccurred");
        this.userVisible = userVisible;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int remainder = 2 % 2;
        // The call counter advances by 77 modulo 128, and its parity picks the branch below.
        int counter = primaryCallCounter + 77;
        secondaryCallCounter = counter % 128;
        JSONObject dataObject;
        Object errorKey;
        // Both branches do the same work and differ only in how the seed is derived from
        // MotionEvent.axisFromString: a shift in one, a subtraction in the other.
        if (counter % 2 == 0) {
            dataObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(dataObject, "userVisible", this.userVisible);
            int seed = -1 >> MotionEvent.axisFromString("");
            Object[] result = new Object[1];
            decodeString("", seed, result);
            errorKey = result[0];
        } else {
            dataObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(dataObject, "userVisible", this.userVisible);
            int seed = -1 - MotionEvent.axisFromString("");
            Object[] result = new Object[1];
            decodeString("", seed, result);
            errorKey = result[0];
        }
        // The decoded key comes back as an Object, is cast to String and interned; an exception
        // thrown by decodeString leaves toJSONObject without a result.
        ExtCLUtils.addStringToJson(dataObject, ((String) errorKey).intern(), this.error);
        return dataObject;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result is stored in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int remainder = 2 % 2;
            Object source;
            // A null input is passed through as null rather than converted to a char array.
            if (encoded != null) {
                int counter = primaryDecodeCounter + 51;
                secondaryDecodeCounter = counter % 128;
                int parity = counter % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] encodedChars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.prepare(ExceptionOccurred.decodeKey ^ 0x9ff5ff2b89ec8d3aL, encodedChars, seed);
            state.index = 4;
            int counter = primaryDecodeCounter + 47;
            secondaryDecodeCounter = counter % 128;
            if (counter % 2 != 0) {
                int quotient = 2 / 5;
            }
            // The first four chars act only as a key: each later char is XORed with chars[index %
            // 4], so index 9, for example, mixes with chars[1].
            while (state.index < chars.length) {
                state.position = state.index - 4;
                int target = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = ExceptionOccurred.decodeKey;
                Throwable failure;
                // A failure breaks out of this block to the unwrapping code below, while success
                // reaches continue and skips that code.
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The method is looked up by numeric id and resolved only when nothing is
                        // cached.
                        Object method = MethodResolver.cached(1829082009);
                        if (method == null) {
                            method = MethodResolver.resolve(KeyEvent.normalizeMetaState(0) + 127,
                                    (char) (30189 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 53, -915173546, false, "",
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[target] = decoded;
                    try {
                        // The loop never changes state.index itself, so it relies on this call,
                        // which receives the state twice, to move it on.
                        Object[] args = {state, state};
                        Object method = MethodResolver.cached(1488083306);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = MethodResolver.resolve((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 127, (char) (Color.alpha(0) + 30189),
                                    53 - (ViewConfiguration.getFadingEdgeLength() >> 16), -54245979, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // A reflective invoke wraps exceptions from the target, so the cause is thrown
                // when present, and otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The key prefix at indexes 0 to 3 is dropped from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast is erased at run time, so any Throwable, checked or not, leaves undeclared;
     * the RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
