/*
 * Callback contract: onEvent receives a PlaybackCallbacks object that exposes an onStart hook and
 * an onStop hook.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface PlaybackListener {
    void onEvent(@NotNull PlaybackCallbacks callbacks);

    interface PlaybackCallbacks {
        void onStart();

        void onStop();
    }
}
