/*
 * Defines a one-method callback that receives a non-null ConflictResolutionResult and returns
 * nothing.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void accept(@NotNull ConflictResolutionResult result);
}
