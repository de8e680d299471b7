/*
 * Single-method callback that receives a non-null IconSpec for handling.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface IconConsumer {
    void accept(@NotNull IconSpec icon);
}
