/*
 * Singleton Idle case of FriendsSummary: the private constructor leaves INSTANCE as the only
 * object, equals accepts any IdleState, and the constant hashCode stays consistent with that.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class IdleState implements FriendsSummary {
    @NotNull
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdleState;
    }

    @Override
    public int hashCode() {
        return 1278304605;
    }

    @Override
    @NotNull
    public String toString() {
        return "Idle";
    }

    private IdleState() {
    }
}
