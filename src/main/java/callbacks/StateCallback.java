/*
 * Defines a one-method callback that receives a non-null SlotResult and returns nothing.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface StateCallback {
    void accept(@NotNull SlotResult state);
}
