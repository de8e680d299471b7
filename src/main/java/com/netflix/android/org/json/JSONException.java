package com.netflix.android.org.json;

/**
 * The JSONException is thrown by the JSON classes when things are amiss.
 */
public class JSONException extends RuntimeException {
    /**
     * Set only by the Throwable constructor; it stays null for message-only exceptions.
     */
    private Throwable cause;

    /**
     * Constructs a JSONException with an explanatory message.
     *
     * @param message Detail about the reason for the exception.
     */
    public JSONException(String message) {
        super(message);
    }

    /**
     * t must be non-null, because its message is read here.
     */
    public JSONException(Throwable t) {
        super(t.getMessage());
        this.cause = t;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
