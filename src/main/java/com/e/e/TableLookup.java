package com.e.e;

public final class TableLookup {
    public int one;
    public int two;
    public int three;

    /**
     * Reverses an array of integers.
     */
    public static void reverse(int[] is) {
        for (int i = 0, j = is.length - 1; i < is.length / 2; i++, j--) {
            int t = is[i];
            is[i] = is[j];
            is[j] = t;
        }
    }

    /**
     * Returns f(a) = ((s1 + s2) ^ s3) + s4.
     */
    public static int lookup(int a) {
        int p0 = (a >>> 24) & 0xFF;
        int p1 = (a >>> 16) & 0xFF;
        int p2 = (a >>> 8) & 0xFF;
        int p3 = (a) & 0xFF;

        int s1 = getMetric.CompositeMetrics.getMetric[0][p0];
        int s2 = getMetric.CompositeMetrics.getMetric[1][p1];
        int s3 = getMetric.CompositeMetrics.getMetric[2][p2];
        int s4 = getMetric.CompositeMetrics.getMetric[3][p3];

        return ((s1 + s2) ^ s3) + s4;
    }
}
