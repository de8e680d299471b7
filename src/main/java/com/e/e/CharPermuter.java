package com.e.e;

public final class CharPermuter {
    public int shift;
    public int mark;

    public static char[] permute(long bitMask, char[] source, int flag) {
        char[] result = new char[source.length];
        // the first four slots take the matching characters, the rest fill from index 4
        int splitIndex = 4;
        int leftIndex = 0;
        int rightIndex = splitIndex;

        for (int i = 0; i < source.length; i++) {
            boolean bit = (bitMask >>> i & 1L) == flag;

            if (bit && leftIndex < splitIndex) {
                result[leftIndex++] = source[i];
            } else if (rightIndex < source.length) {
                result[rightIndex++] = source[i];
            } else {
                result[leftIndex++] = source[i];
            }
        }

        return result;
    }
}
