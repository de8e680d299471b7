/*
 * Callback contract that hands a non-null DeviceManager to an action.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface ActionConsumer {
    void accept(@NotNull DeviceManager deviceManager);
}
