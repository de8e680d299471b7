package com.netflix.cl.model.event.discrete.game.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.decoder.state.PairState;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.BridgeMessageDirection;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instrumentation for intercepted bridge messages.
 */
public class BridgeMessage extends WebViewDebug {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    private static int jsonToggle;
    private static int jsonCounter = 1;
    private static char[] cipherTable = {'\u20dd', '\u2322', '\u2321', '\u20c9', '\u20db', '\u2320', '\u20df',
            '\u20de', '\u20d7'};
    private static char cipherWidth = '\u1523';
    // The name associated with the message intercepted.
    private String message;
    // The payload associated with the message intercepted.
    private Object payload;
    // The sender or receiver of the message.
    private BridgeMessageDirection direction;

    public BridgeMessage(String message, Object payload, BridgeMessageDirection direction, Long sessionId, String attemptId, String gameId, GameSdkType gameSdkType, Long baseEventSequenceId, TrackingInfo trackingInfo) {
        super(sessionId, attemptId, gameId, gameSdkType, baseEventSequenceId, trackingInfo);
        addContextType("game.webview.BridgeMessage");
        this.message = message;
        this.payload = payload;
        this.direction = direction;
    }

    /**
    * Convert this event to a JSON object for serialization.
    */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        int i = 2 % 2;
        int step = jsonCounter + 57;
        jsonToggle = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJSONObject();
        int length = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte shift = (byte) (97 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] out = new Object[1];
        decode(length, shift, "\u0006\u0007\u3649\u3649\u0003\u0001\u365f", out);
        ExtCLUtils.addStringToJson(json, ((String) out[0]).intern(), message);
        ExtCLUtils.addObjectToJson(json, "payload", payload);
        ExtCLUtils.addObjectToJson(json, "direction", direction);
        int nextStep = jsonCounter + 75;
        jsonToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unreachable = 15 / 0;
        }
        return json;
    }

    // Decodes a string pair by pair against a character grid built from cipherTable, then XORs each character.
    private static void decode(int length, byte shift, String input, Object[] out) {
        try {
            int i = 2 % 2;
            int step = decodeCounter + 43;
            decodeToggle = step % 128;
            int parity = step % 2;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            PairState pair = new PairState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] unpacked = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.cached(648713877);
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127,
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30189),
                                        53 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), -2099475878, false,
                                        "i", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[index] = charValue;
                    }
                    table = unpacked;
                }
                char encodedWidth = BridgeMessage.cipherWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = MethodCache.cached(648713877);
                    width = (Character) ((Method) (method == null
                            ? MethodCache.resolve(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) ((android.os.Process.myTid() >> 22) + 30189), 53 - Gravity.getAbsoluteGravity(0, 0),
                            -2099475878, false, "i", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (inputChars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    pair.position = 0;
                    while (pair.position < pairedLength) {
                        pair.first = inputChars[pair.position];
                        pair.second = inputChars[pair.position + 1];
                        if (pair.first == pair.second) {
                            result[pair.position] = (char) (pair.first - shift);
                            result[pair.position + 1] = (char) (pair.second - shift);
                        } else {
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = MethodCache.cached(-1204544323);
                                if (method == null) {
                                    int trimmed = TextUtils.getTrimmedLength("") + 127;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = MethodCache.resolve(trimmed,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 30189),
                                            53 - (android.os.Process.myTid() >> 22), 474087538, false, "f",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (lookupResult == pair.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = MethodCache.cached(-1941179441);
                                    if (method == null) {
                                        method = MethodCache.resolve(AndroidCharacter.getMirror('0') + 79,
                                                (char) (Color.blue(0) + 30189),
                                                53 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 675147520,
                                                false, "o",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                result[pair.position] = table[firstIndex];
                                result[pair.position + 1] = table[secondIndex];
                            } else if (pair.firstRow == pair.secondRow) {
                                pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                int firstIndex = pair.firstRow * width + pair.firstColumn;
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                result[pair.position] = table[firstIndex];
                                result[pair.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = pair.firstRow * width + pair.secondColumn;
                                int secondIndex = pair.secondRow * width + pair.firstColumn;
                                result[pair.position] = table[firstIndex];
                                result[pair.position + 1] = table[secondIndex];
                            }
                        }
                        pair.position += 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    int xorStep = decodeToggle + 107;
                    decodeCounter = xorStep % 128;
                    if (xorStep % 2 != 0) {
                        result[index] ^= 0xf75;
                        index += 123;
                        continue;
                    }
                    result[index] ^= 0x359a;
                    index++;
                }
                String decoded = new String(result);
                int endStep = decodeCounter + 73;
                decodeToggle = endStep % 128;
                int endParity = endStep % 2;
                out[0] = decoded;
                return;
            }
            // Reflective calls wrap the real failure; rethrow the underlying cause
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
