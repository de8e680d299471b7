/*
 * Singleton marker with no state; all users share INSTANCE, and its toString yields "Timeout".
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class TimeoutMarker {
    @NotNull
    public static final TimeoutMarker INSTANCE = new TimeoutMarker();

    private TimeoutMarker() {}

    @Override
    @NotNull
    public String toString() { return "Timeout"; }
}
