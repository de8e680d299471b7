/*
 * Singleton signal with no state; all users share INSTANCE, and its toString yields "Timeout".
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class TimeoutSignal {
    @NotNull
    public static final TimeoutSignal INSTANCE = new TimeoutSignal();

    private TimeoutSignal() {}

    @Override
    @NotNull
    public String toString() { return "Timeout"; }
}
