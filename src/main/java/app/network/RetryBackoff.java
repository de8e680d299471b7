/*
 * Computes retry delays that grow geometrically up to a ceiling, add random jitter around the
 * current delay and stop once a time window, measured from the last reset, has passed. A caller
 * builds one, calls nextDelay before each retry and gives up on -1. Calling reset restores the
 * initial delay and restarts the window. The class also holds the XOR decoder that it and
 * CookieHelper use to fill their static strings at class load.
 */
package app.network;

import com.netflix.mediaclient.Log;

// ============================================================================
// Class: RetryBackoff
// RETRY STRATEGY - Implements growing backoff with jitter, limited to a retry window - Uses xor-decoded strings
// ============================================================================

public final class RetryBackoff {

    public final int initialDelay;

    public int currentDelay;

    public double jitterRatio = 0.5D;

    public double growthFactor = 1.5D;

    public int maxDelay = 60000;

    public int windowMillis = 120000;

    /**
     * Uses System.nanoTime rather than wall-clock time, so clock changes do not stretch or shorten
     * the window.
     */
    public long lastResetNanos;

    static String delayLogPrefix;

    static String jitterLogPrefix;

    static String windowLogPrefix;

    static String logTag;

    static 
    {
        initStrings(false);
    }

    public RetryBackoff(int initialDelay, double jitterRatio, double growthFactor, int maxDelay, int windowMillis)
    {
        this.initialDelay = initialDelay;
        // A ratio outside (0, 1] becomes 0, which makes nextDelay return the current delay with no
        // jitter.
        if(jitterRatio > 1.0D || jitterRatio <= 0.0D)
            this.jitterRatio = 0.0D;
        else
            this.jitterRatio = jitterRatio;
        this.growthFactor = growthFactor;
        this.maxDelay = maxDelay;
        this.windowMillis = windowMillis;
        reset();
    }

    public final boolean isWithinWindow()
    {
        // Elapsed nanoseconds are converted to milliseconds. For example, 120000 ms after reset is
        // still inside a 120000 ms window, and one millisecond later it is not.
        boolean result = (System.nanoTime() - lastResetNanos) / 1000000L <= (long)windowMillis;
        Log.log(logTag, (new StringBuilder(windowLogPrefix)).append(result).toString());
        return result;
    }

    public final long nextDelay()
    {
        if(!isWithinWindow())
            return -1L;
        double range = jitterRatio;
        double random = Math.random();
        int currentMs = currentDelay;
        int delayMs;
        if(!(range <= 0.0D))
        {
            double delay = currentMs;
            double low = delay * range;
            double base = delay + low;
            double min = delay - low;
            // The draw is uniform over [d(1-r), d(1+r)+1). For d=1000 and r=0.5, min is 500 and
            // base is 1500, so the result falls between 500 and 1500.
            delayMs = (int)((base - min + 1.0D) * random + min);
        } else
        {
            delayMs = currentDelay;
        }
        double current = currentDelay;
        // Comparing against maxDelay/growthFactor clamps before multiplying. With 60000 and 1.5
        // the threshold is 40000, so 40000 jumps to 60000 and 30000 grows to 45000.
        if(current >= (double)maxDelay / growthFactor)
            currentDelay = maxDelay;
        else
            currentDelay = (int)(current * growthFactor);
        Log.log(logTag, (new StringBuilder(delayLogPrefix)).append(currentDelay / 1000).toString());
        Log.log(logTag, (new StringBuilder(jitterLogPrefix)).append(delayMs / 1000).toString());
        return delayMs;
    }

    public final void reset()
    {
        currentDelay = initialDelay;
        lastResetNanos = System.nanoTime();
    }

    public static void initStrings(boolean forceInit)
    {
        if(forceInit)
            initStrings(false);
        delayLogPrefix = decodeString("");
        jitterLogPrefix = decodeString("");
        windowLogPrefix = decodeString("");
        logTag = decodeString("");
    }

    public static char xorKey[];

    /**
     * Builds the shared key table once, on first use. Each character of s is then XORed with the
     * table entry at the same index, so s may be at most 32767 characters long.
     */
    public static String decodeString(String s)
    {
        int xorTable = 3;
        if(xorKey == null)
        {
            xorKey = new char[32767];
            for(int i = 0; i < 32767; i++)
            {
                // The modulo keeps every table entry in 0..62.
                xorTable = (xorTable + (xorTable ^ i) + 11) % 63;
                xorKey[i] = (char) xorTable;
            }

        }
        char charOutput[] = new char[s.length()];
        char charInput[] = s.toCharArray();
        for(int i = 0; i < s.length(); i++)
        {
            int posEnc = xorKey[i];
            // Each slot of charOutput starts at zero, so adding the XOR result here is the same as
            // assigning it.
            charOutput[i] += charInput[i] ^ posEnc;
        }

        return new String(charOutput);
    }
}
