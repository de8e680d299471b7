/*
 * Condition that passes once the owning runner's count reaches a fixed threshold, logging the
 * outcome under the runner's tag. It also carries the xorDecode that the condition package uses to
 * set its static strings. Its key table adds 65 in the seed step where the actions package adds 8,
 * so strings set up for one decoder do not decode with the other.
 */
package condition;

import checks.ConditionCheck;

import com.netflix.mediaclient.Log;

public class CountThresholdCheck implements ConditionCheck {
    static String failPrefix;
    static String successPrefix;
    static String failSeparator;
    static String successSeparator;
    public static char[] xorTable;
    final CheckRunner owner;
    private final int threshold;

    static {
        initStrings(false);
    }

    /**
     * The owner is kept so each check reads its live count and its tag.
     */
    public CountThresholdCheck(CheckRunner owner, int threshold) {
        this.owner = owner;
        this.threshold = threshold;
    }

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    public static String xorDecode(String encoded) {
        char[] table = xorTable;
        int seed = 3;
        // The table is built once, with 32767 entries each in 0..62. Input longer than the table
        // throws ArrayIndexOutOfBoundsException.
        if(table == null) {
            xorTable = new char[32767];

            for(int i = 0; i < 32767; ++i) {
                seed = (seed + (i ^ seed) + 65) % 63;
                char next = (char)seed;
                xorTable[i] = next;
            }
        }

        char[] decoded = new char[encoded.length()];
        char[] input = encoded.toCharArray();

        for(int i = 0; i < encoded.length(); ++i) {
            char decodedChar = (char)(input[i] ^ xorTable[i]);
            decoded[i] += decodedChar;
        }

        return new String(decoded);
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            initStrings(false);
        }

        failPrefix = xorDecode("");
        successSeparator = xorDecode("");
        successPrefix = xorDecode("");
        failSeparator = xorDecode("");
    }

    /**
     * Both arguments are ignored, and the count is re-read from the owner. The threshold is
     * inclusive: with threshold 5, a count of 5 passes and 4 fails.
     */
    @Override
    public boolean isSatisfied(int count, long startTime) {
        boolean satisfied;
        check: {
            int current = this.owner.getCount();
            int limit = this.threshold;
            if(current >= limit) {
                CheckRunner runner = this.owner;
                StringBuilder builder = new StringBuilder();
                String prefix = successPrefix;
                StringBuilder withCount = builder.append(prefix).append(current);
                String separator = successSeparator;
                String message = withCount.append(separator).append(limit).toString();
                Log.debug(runner.tag, message);
                satisfied = true;
                break check;
            }

            CheckRunner runner = this.owner;
            StringBuilder builder = new StringBuilder();
            String prefix = failPrefix;
            StringBuilder withCount = builder.append(prefix).append(current);
            String separator = failSeparator;
            String message = withCount.append(separator).append(limit).toString();
            Log.debug(runner.tag, message);
            satisfied = false;
        }

        return satisfied;
    }
}
