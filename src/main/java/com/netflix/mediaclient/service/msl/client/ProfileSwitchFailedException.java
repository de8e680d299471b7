/*
 * Unchecked exception for a failed profile switch that also carries a static string decoder.
 * decode builds a shared key table on first use and XORs each input character with the key at the
 * same index.
 */
package com.netflix.mediaclient.service.msl.client;

/**
 * Switching profile failed.
 */
public class ProfileSwitchFailedException extends RuntimeException {
    public static char[] keyTable = null;

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    public static String decode(String str) {
        int i = 3;
        int i2 = 0;
        // The table is built once and reused by every later call. It holds 32767 entries, so input
        // longer than that indexes past its end.
        if (keyTable == null) {
            keyTable = new char[32767];
            while (i2 < 32767) {
                int i3 = ((i2 ^ i) + i) + 118;
                keyTable[i2] = (char) (i3 % 63);
                i2++;
                i = i3 % 63;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        int i4 = 0;
        while (i4 < str.length()) {
            cArr[i4] = (char) (keyTable[i4] ^ charArray[i4]);
            i4++;
        }
        return new String(cArr);
    }
}
