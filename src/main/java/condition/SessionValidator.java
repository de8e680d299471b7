/*
 * Condition that passes whenever the token provider's get() returns non-null, and otherwise logs a
 * debug message and fails. The count, the start time and the stored source are not consulted.
 */
package condition;

import checks.ConditionCheck;

import com.netflix.mediaclient.Log;

public final class SessionValidator implements ConditionCheck {
    static String failMessage;
    static String logTag;
    public final TokenProvider owner;
    public final SessionSource source;

    static {
        initStrings(false);
    }

    public SessionValidator(TokenProvider owner, SessionHolder source) {
        this.owner = owner;
        this.source = source;
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            initStrings(false);
        }

        logTag = CountThresholdCheck.xorDecode("");
        failMessage = CountThresholdCheck.xorDecode("");
    }

    /**
     * get() is called on every check, so the result follows the provider's current value rather
     * than a cached one.
     */
    @Override
    public final boolean isSatisfied(int count, long startTime) {
        boolean satisfied;
        if(this.owner.get() == null) {
            String tag = logTag;
            Log.debug(tag, failMessage);
            satisfied = false;
        } else {
            satisfied = true;
        }

        return satisfied;
    }
}
