/*
 * Marker interface whose only implementation, BlankState, has no state; callers share its single
 * INSTANCE, whose toString is "Blank".
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface EmptyState {

    final class BlankState implements EmptyState {
        @NotNull
        public static final BlankState INSTANCE = new BlankState();

        private BlankState() {}

        @Override
        @NotNull
        public String toString() { return "Blank"; }
    }
}
