package com.e.e;

public final class CipherCore {

    public static void processBlock(int left, int right, boolean encrypt, int rounds, int[] key, int[][] tables, int[] output) {

        // decryption runs the key schedule in reverse order
        if (!encrypt) reverse(key);

        for (int i = 0; i < rounds; i++) {
            int temp = left ^ key[i];

            int sub = ((tables[0][(temp >>> 24) & 0xFF]
                    + tables[1][(temp >>> 16) & 0xFF])
                    ^ tables[2][(temp >>> 8) & 0xFF])
                    + tables[3][temp & 0xFF];

            int newLeft = right ^ sub;
            right = temp;
            left = newLeft;
        }

        int finalLeft = left ^ key[key.length - 2];
        int finalRight = right ^ key[key.length - 1];

        if (!encrypt) reverse(key);

        output[0] = finalRight;
        output[1] = finalLeft;
    }

    private static void reverse(int[] arr) {
        for (int i = 0, j = arr.length - 1; i < arr.length / 2; i++, j--) {
            int tmp = arr[i];
            arr[i] = arr[j];
            arr[j] = tmp;
        }
    }
}
