/*
 * Defines a one-method callback that receives a non-null SaveResult and returns nothing.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface DataCallback {
    void accept(@NotNull SaveResult data);
}
