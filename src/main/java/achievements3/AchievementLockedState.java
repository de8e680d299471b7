/*
 * An immutable value that carries a single hidden flag for a locked achievement. Equality, hashing
 * and the text form all depend on that flag alone, so two instances with the same flag are
 * interchangeable.
 */
package achievements3;

import androidx.compose.runtime.internal.StabilityInferred;

import e0.ToStringBooleanHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AchievementLockedState {

    private final boolean hidden;

    @Override
    @NotNull
    public String toString() {
        // The helper appends the flag and the closing parenthesis, producing text such as
        // OnNGPAchievement_Locked(isHidden=true).
        return ToStringBooleanHelper.appendAndBuild(new StringBuilder("OnNGPAchievement_Locked(isHidden="), hidden, ')');
    }

    public AchievementLockedState(boolean isHidden) {
        this.hidden = isHidden;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AchievementLockedState))
            return false;
        AchievementLockedState state = (AchievementLockedState) other;
        return this.hidden == state.hidden;
    }

    @Override
    public int hashCode() {
        // Hashes only the flag, matching equals, so equal instances always share a hash code.
        return Boolean.hashCode(this.hidden);
    }
}
