/*
 * Stores one boolean under key 16897 in a callback data object of type ADB_STATUS, and isAdbActive
 * reads it back with getBoolean. The constructor is private, so only code in this class can create
 * instances.
 */
package no.zenrevel.shield.callbacks;

public class AdbStatusData extends CallbackData {
    public static char[] PPZ;

    private AdbStatusData(boolean isAdbActiveValue) {
        super(CallbackType.ADB_STATUS);
        mCallbackDataElements.put(16897, isAdbActiveValue);
    }

    // Decodes a string XOR-ed with a generated key table.
    public static String In(String encryptedString) {
        int seed = 3;
        // The table is built on the first call with step constant 18. Each entry stays between 0
        // and 62, and the table is reused afterwards.
        if (PPZ == null) {
            PPZ = new char[32767];
            for (int i = 0; i < 32767; i++) {
                seed = (seed + (seed ^ i) + 18) % 63;
                PPZ[i] = (char) seed;
            }
        }
        char[] decryptedString = new char[encryptedString.length()];
        char[] stringValue = encryptedString.toCharArray();
        for (int i = 0; i < encryptedString.length(); i++) {
            decryptedString[i] += (char) (stringValue[i] ^ PPZ[i]);
        }
        return new String(decryptedString);
    }

    public boolean isAdbActive() {
        return getBoolean(16897);
    }
}
