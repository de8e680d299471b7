/*
 * Condition that passes once strictly more than threshold milliseconds of
 * SystemClock.elapsedRealtime have passed since the startTime argument. Either outcome is logged
 * under the owner's tag, and the count argument is ignored.
 */
package condition;

import android.os.SystemClock;

import checks.ConditionCheck;

import com.netflix.mediaclient.Log;

public class ElapsedTimeCheck implements ConditionCheck {
    static String elapsedPrefix;
    static String withinLimitSeparator;
    static String exceededSeparator;
    final CheckRunner owner;
    private final long threshold;

    static {
        initStrings(false);
    }

    @Override
    public boolean isSatisfied(int count, long startTime) {
        boolean satisfied;
        check: {
            // startTime must come from the elapsedRealtime clock for this difference to be
            // meaningful. With a threshold of 1000, an elapsed time of 1000 fails and 1001 passes.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            long limit = this.threshold;
            if(elapsed > limit) {
                CheckRunner runner = this.owner;
                StringBuilder builder = new StringBuilder();
                String prefix = elapsedPrefix;
                StringBuilder withElapsed = builder.append(prefix).append(elapsed);
                String separator = exceededSeparator;
                String message = withElapsed.append(separator).append(limit).toString();
                Log.debug(runner.tag, message);
                satisfied = true;
                break check;
            }

            // The failure path logs with the same prefix but a different separator, so the two
            // outcomes differ only in the middle text.
            CheckRunner runner = this.owner;
            StringBuilder builder = new StringBuilder();
            String prefix = elapsedPrefix;
            builder = builder.append(prefix).append(elapsed);
            String separator = withinLimitSeparator;
            String message = builder.append(separator).append(limit).toString();
            Log.debug(runner.tag, message);
            satisfied = false;
        }

        return satisfied;
    }

    /**
     * The threshold is in the same milliseconds unit as elapsedRealtime.
     */
    public ElapsedTimeCheck(CheckRunner owner, long threshold) {
        this.owner = owner;
        this.threshold = threshold;
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            initStrings(false);
        }

        withinLimitSeparator = CountThresholdCheck.xorDecode("");
        elapsedPrefix = CountThresholdCheck.xorDecode("");
        exceededSeparator = CountThresholdCheck.xorDecode("");
    }
}
