/*
 * Records a mobile game error event: toJSONObject adds the errorType and the error object to the
 * parent's JSON, the latter under a key produced by decodeString. decodeString first maps each
 * char of the shared alphabet through a method looked up by MethodResolver. It then copies a
 * slice, optionally maps each char again according to the per-char flag bytes and the previously
 * decoded char, and rotates, reverses and shifts the result. The static counters are stepped
 * modulo 128 by both methods. Reflective failures are unwrapped to their cause and thrown
 * unchecked.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.support.DecodeCursor;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodResolver;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    private static int secondaryDecodeCounter;
    private static int primaryDecodeCounter = 1;
    private static int secondaryCallCounter;
    private static int primaryCallCounter = 1;
    /**
     * Shared source of every decoded string; decodeString reads it and builds a separate decoded
     * array without changing it.
     */
    private static char[] encodedAlphabet = {};
    private ErrorType errorType;
    private com.netflix.cl.model.game.mobile.Error error;

    public ErrorOccurred(ErrorType errorType, com.netflix.cl.model.game.mobile.Error error) {
        // The context type is set before the fields, tagging each instance
        // "game.mobile.ErrorOccurred".
        addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int remainder = 2 % 2;
        // The call counter advances by 121 modulo 128, and its parity picks between the two
        // identical branches.
        int counter = primaryCallCounter + 121;
        secondaryCallCounter = counter % 128;
        JSONObject dataObject;
        Object errorKey;
        if (counter % 2 != 0) {
            dataObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(dataObject, "errorType", this.errorType);
            int[] params = {};
            Object[] result = new Object[1];
            decodeString(null, true, params, result);
            errorKey = result[0];
        } else {
            dataObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(dataObject, "errorType", this.errorType);
            int[] params = {};
            Object[] result = new Object[1];
            decodeString(null, true, params, result);
            errorKey = result[0];
        }
        // The error object is stored under the decoded key, which is interned after the cast to
        // String.
        ExtCLUtils.addObjectToJson(dataObject, ((String) errorKey).intern(), this.error);
        return dataObject;
    }

    // Decodes an obfuscated string from the shared alphabet: params hold start, length, shift and rotation;
    // the result is stored in out[0].
    private static void decodeString(String encoded, boolean reverse, int[] params, Object[] out) {
        try {
            int remainder = 2 % 2;
            // Each byte of the encoded text, read as ISO-8859-1, becomes a flag choosing the
            // per-char mapping below; a null text skips that pass.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
            DecodeCursor cursor = new DecodeCursor();
            // params is read by position, so it must hold at least four entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] alphabet = ErrorOccurred.encodedAlphabet;
            Throwable failure;
            failed: {
                // The whole alphabet is mapped before the slice is taken, so indexes in params
                // refer to decoded positions.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char symbol = alphabet[index];
                        char decoded;
                        try {
                            Object[] args = {(int) symbol};
                            // Looked up by numeric id and resolved only when nothing is cached;
                            // the same pattern holds for every reflective call here.
                            Object method = MethodResolver.cached(648505340);
                            if (method == null) {
                                method = MethodResolver.resolve(127 - KeyEvent.getDeadChar(0, 0),
                                        (char) (30188 - MotionEvent.axisFromString("")),
                                        View.resolveSizeAndState(0, 0, 0) + 53, -2100200653, false, "",
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure jumps past the normal exit to the unwrapping code at the
                            // end of the method.
                            break failed;
                        }
                        decodedAlphabet[index] = decoded;
                    }
                    int counter = secondaryDecodeCounter + 57;
                    primaryDecodeCounter = counter % 128;
                    int parity = counter % 2;
                    alphabet = decodedAlphabet;
                }
                char[] chars = new char[length];
                // start plus length must lie within the alphabet, or arraycopy throws.
                System.arraycopy(alphabet, start, chars, 0, length);
                if (flags != null) {
                    char[] decodedChars = new char[length];
                    cursor.index = 0;
                    // The first char is mapped against '\0', because no char has been decoded yet.
                    char previous = '\0';
                    // flags must have at least length entries, since each index of the slice reads
                    // its flag.
                    while (cursor.index < length) {
                        // A flag of 1 picks one mapping and any other value picks the second; both
                        // receive the current char and the char decoded just before it.
                        if (flags[cursor.index] == 1) {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodResolver.cached(1000810990);
                                if (method == null) {
                                    method = MethodResolver.resolve(ImageFormat.getBitsPerPixel(0) + 128,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30189),
                                            ExpandableListView.getPackedPositionType(0L) + 53, -1613679327, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decodedChars[target] = decoded;
                        } else {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodResolver.cached(1888314671);
                                if (method == null) {
                                    int resolveBase = View.combineMeasuredStates(0, 0) + 127;
                                    char resolveChar = (char) (-16747027 - Color.rgb(0, 0, 0));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = MethodResolver.resolve(resolveBase, resolveChar,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 52,
                                            -721716768, false, "", new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decodedChars[target] = decoded;
                        }
                        // Each output feeds the next step, so the chars must be processed in order
                        // from index 0.
                        previous = decodedChars[cursor.index];
                        try {
                            // The loop never advances cursor.index itself, so it relies on this
                            // call, which receives the cursor twice, to move it on.
                            Object[] args = {cursor, cursor};
                            Object method = MethodResolver.cached(823363185);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MethodResolver.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 127,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 30189),
                                        TextUtils.getOffsetAfter("", 0) + 53, -1788503362, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    chars = decodedChars;
                }
                // Rotates left by rotation places, which must not exceed length: with "abcde" and
                // rotation 2, split is 3, "ab" moves to the end and "cde" to the front, giving
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation, so with reverse set, "cdeab" becomes "baedc".
                if (reverse) {
                    int counter = primaryDecodeCounter + 121;
                    secondaryDecodeCounter = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int counter = primaryDecodeCounter + 111;
                    secondaryDecodeCounter = counter % 128;
                    if (counter % 2 != 0) {
                        // The counter's parity sets whether the shift starts at index 0 or index
                        // 1.
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        int innerCounter = primaryDecodeCounter + 67;
                        secondaryDecodeCounter = innerCounter % 128;
                        int next;
                        if (innerCounter % 2 != 0) {
                            chars[cursor.index] = (char) (chars[cursor.index] * params[2]);
                            next = cursor.index;
                        } else {
                            // Subtracts the shift from each char; with shift 3, 'd' becomes 'a',
                            // and a result below zero wraps around in the char cast.
                            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // The cause is thrown when present, because a reflective invoke wraps exceptions
            // raised by the target method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes the cast unchecked, so checked throwables pass through without a throws
     * clause, and callers can write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
