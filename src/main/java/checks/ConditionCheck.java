/*
 * One condition that a CheckRunner asks before it runs: whether it is met at the runner's count
 * and start time.
 */
package checks;

public interface ConditionCheck {
    boolean isSatisfied(int count, long startTime);
}
