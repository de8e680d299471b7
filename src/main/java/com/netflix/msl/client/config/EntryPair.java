/*
 * Immutable holder of a required primary Entry and an optional secondary Entry.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EntryPair {
    private final @NonNull Entry primary;
    private final @Nullable Entry secondary;

    public EntryPair(final @NonNull Entry primary, final @Nullable Entry secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final @Nullable Entry getSecondary() {
        return secondary;
    }

    public final @NonNull Entry getPrimary() {
        return primary;
    }

    /**
     * Primary is checked first, so when both entries share the type the primary wins; secondary is
     * returned only if present and matching, e.g. primary of type A, secondary null, asking for B
     * gives null.
     */
    public final @Nullable Entry findByType(@NonNull final Entry.Type type) {
        return primary.getType() == type
                ? primary
                : (secondary == null
                    ? null
                    : (secondary.getType() == type
                        ? secondary
                        : null));
    }
}
