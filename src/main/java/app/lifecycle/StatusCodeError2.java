/*
 * Wraps a StatusCode as a FailureStatus that is never flagged and has a null message, and renders
 * as a prefix followed by the code. It also hosts decode, which the other classes here call to
 * fill their static strings, so its key table is shared among them.
 */
package app.lifecycle;

import com.netflix.mediaclient.StatusCode;

public final class StatusCodeError2 extends FailureStatus {

    static String toStringPrefix;
    
        /**
         * Built lazily by the first decode call and reused by later calls from any class.
         */
        public static char[] xorKey;

        
            /**
             * With force true, the body runs twice and leaves the same value.
             */
            public static void initStrings(boolean force) {
                if (force) {
                    initStrings(false);
                }
                toStringPrefix = decode("");
            }
        

            // Builds the shared key table once, then XORs each char of the input with it.
            public static String decode(String in) {
                char[] key = xorKey;
                if (key == null) {
                    xorKey = new char[0x7fff];
                    int ki = 3;
                    for (int i = 0; i < 32767; i++) {
                        // The modulo keeps every table entry in 0..62. Input character i is XORed
                        // with entry i.
                        ki = (ki + (ki ^ i) + 102) % 63;
                        xorKey[i] = (char) ki;
                    }
                }
                char[] out = new char[in.length()];
                char[] encrypted = in.toCharArray();
                for (int index = 0; index < in.length(); index++) {
                    // out starts zero-filled, so += here acts as a plain assignment.
                    out[index] += (char) (encrypted[index] ^ xorKey[index]);
                }
                return new String(out);
            }
        

    static {
        initStrings(false);
    }

    /**
     * Unlike StatusMessageError, this constructor does no null check on statusCode.
     */
    public StatusCodeError2(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final boolean isFlagged() {
        return false;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final String toString() {
        return new StringBuilder(toStringPrefix).append(this.statusCode).toString();
    }
}
