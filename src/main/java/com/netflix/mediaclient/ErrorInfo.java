/*
 * Plain mutable holder that pairs an error message and detail text with the Throwable behind the
 * error. Every field starts null, and each setter replaces its value without any check.
 */
package com.netflix.mediaclient;

/**
 * Represents error info.
 */
public final class ErrorInfo {

    private String message;
    private Throwable cause;
    private String detail;

    /**
     * Returns message that describes the error.
     * 
     * @return message that describes the error
     */
    public final String getMessage() {
        return message;
    }

    /**
     * Sets message that describes the error.
     * 
     * @param message message that describes the error
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the error detail.
     * 
     * @return the error detail
     */
    public final String getDetail() {
        return detail;
    }

    /**
     * Sets the error detail.
     * 
     * @param detail the error detail
     */
    public final void setDetail(String detail) {
        // The old detail is overwritten, and passing null clears it.
        this.detail = detail;
    }

    /**
     * Returns root cause that caused the error.
     * 
     * @return root cause that caused the error
     */
    public final Throwable getCause() {
        return cause;
    }

    /**
     * Sets root {@link Throwable} that caused the error.
     * 
     * @param cause root error cause
     */
    public final void setCause(Throwable cause) {
        // Any earlier cause is replaced. Null is stored as given, unlike AbstractStatus.setCause,
        // which ignores null.
        this.cause = cause;
    }

}
