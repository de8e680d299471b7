/*
 * Holds a notification's title, message and payload as three immutable strings, set once by a
 * package-internal constructor and read back through getters, with a readable toString for
 * inspection.
 */
package com.Selvifen;

import androidx.annotation.NonNull;

public class NotificationMeta {

    @NonNull
    private final String title;

    @NonNull
    private final String message;

    @NonNull
    private final String payload;

    /**
     * Package-private, so instances are only created within com.Selvifen.
     */
    NotificationMeta(@NonNull final String title, @NonNull final String message,
                     @NonNull final String payload) {
        // androidx @NonNull is checked only by lint, not at runtime, so callers must pass non-null
        // strings themselves.
        this.title = title;
        this.message = message;
        this.payload = payload;
    }

    @NonNull
    public String getMessage() {
        return this.message;
    }

    @NonNull
    public String getPayload() {
        return this.payload;
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Each field is printed as-is between single quotes, so quotes inside a value are not
        // escaped.
        return "NotificationMeta{" +
                "title='" + this.title + '\'' +
                ", message='" + this.message + '\'' +
                ", payload='" + this.payload + '\'' +
                '}';
    }


}
