package com.netflix.cl.model.event.discrete.game.mobile;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoder.state.IndexState;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game API call to show a share modal in the native app for shareable content.
 */
public class ShowShareModalStart extends ApiStartMobile {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    private static int jsonToggle;
    private static int jsonCounter = 1;
    private static char[] encodedChars = {'\u405f', '\u4000', '\u4005', '\u401a', '\u4003', '\u400d', '\u400f'};
    // The messaging shown on this share modal.
    private String message;
    // The URL of the content to be shared.
    private String url;

    public ShowShareModalStart(String message, String url, String chapterId, String movieId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        super(chapterId, movieId, gameSdkType, baseEventSequenceId);
        addContextType("game.mobile.ShowShareModalStart");
        this.message = message;
        this.url = url;
    }

    /**
    * Convert this event to a JSON object for serialization.
    */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        int i = 2 % 2;
        int step = jsonCounter + 39;
        jsonToggle = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJSONObject();
        int[] params = {0, 7, 0, 0};
        Object[] out = new Object[1];
        decode("\u0001\0\0\0\0\0\0", false, params, out);
        ExtCLUtils.addStringToJson(json, ((String) out[0]).intern(), message);
        ExtCLUtils.addStringToJson(json, "url", url);
        int nextStep = jsonToggle + 101;
        jsonCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return json;
    }

    // Decodes a string from encodedChars; params holds offset, length, shift and rotation,
    // mask marks which characters use which reflective transform.
    private static void decode(String mask, boolean reverse, int[] params, Object[] out) {
        try {
            Object maskData = mask;
            int i = 2 % 2;
            int step = decodeCounter + 47;
            int state = step % 128;
            decodeToggle = state;
            int parity = step % 2;
            if (mask != null) {
                state += 17;
                decodeCounter = state % 128;
                if (state % 2 != 0) {
                    mask.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                maskData = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskData;
            IndexState cursor = new IndexState();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ShowShareModalStart.encodedChars;
            Throwable failure;
            decoding: {
                if (source != null) {
                    int loopStep = decodeCounter + 1;
                    decodeToggle = loopStep % 128;
                    int sourceLength;
                    char[] unpacked;
                    int index;
                    if (loopStep % 2 == 0) {
                        sourceLength = source.length;
                        unpacked = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        unpacked = new char[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        int charStep = decodeCounter + 105;
                        decodeToggle = charStep % 128;
                        int charParity = charStep % 2;
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodCache.cached(648505340);
                            if (method == null) {
                                int priority = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                                float minVolume = AudioTrack.getMinVolume();
                                method = MethodCache.resolve(priority,
                                        (char) (30189 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        53 - (ViewConfiguration.getFadingEdgeLength() >> 16), -2100200653, false, "b",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[index] = charValue;
                    }
                    source = unpacked;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    int maskStep = decodeCounter + 97;
                    decodeToggle = maskStep % 128;
                    int maskParity = maskStep % 2;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (maskBytes[cursor.index] == 1) {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cached(1000810990);
                                if (method == null) {
                                    method = MethodCache.resolve(127 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (30189 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            53 - KeyEvent.keyCodeFromString(""), -1613679327, false, "g",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            masked[target] = charValue;
                        } else {
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cached(1888314671);
                                if (method == null) {
                                    int size = View.resolveSizeAndState(0, 0, 0) + 127;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MethodCache.resolve(size,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 30188),
                                            (android.os.Process.myPid() >> 22) + 53, -721716768, false, "h",
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            masked[target] = charValue;
                        }
                        previous = masked[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.cached(823363185);
                            if (method == null) {
                                method = MethodCache.resolve(127 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.indexOf("", "") + 30189),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 53, -1788503362, false, "j",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    chars = masked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int reverseStep = decodeCounter + 103;
                    decodeToggle = reverseStep % 128;
                    char[] reversed;
                    if (reverseStep % 2 == 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        int charStep = decodeToggle + 105;
                        decodeCounter = charStep % 128;
                        int charParity = charStep % 2;
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    int shiftStep = decodeCounter + 85;
                    decodeToggle = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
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
