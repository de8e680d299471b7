/*
 * Defines a one-method callback that receives a non-null SlotIdsResult and returns nothing.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface EventCallback {
    void accept(@NotNull SlotIdsResult event);
}
