/*
 * Single-method callback that receives a non-null TextTable state value.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface StateConsumer {
    void accept(@NotNull TextTable state);
}
