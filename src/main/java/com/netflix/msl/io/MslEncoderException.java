package com.netflix.msl.io;

/**
 * MSL encoder exception.
 */
@SuppressWarnings("serial")
public class MslEncoderException extends Exception {
    /**
     * Construct a new MSL encoder exception with the specified detail message.
     *
     * @param msg the detail message.
     */
    public MslEncoderException(final String msg) {
        // Use this form when the failure has no underlying exception.
        super(msg);
    }
    
    /**
     * Construct a new MSL encoder exception with the specified detail message
     * and cause.
     *
     * @param msg the detail message.
     * @param cause the cause.
     */
    public MslEncoderException(final String msg, final Throwable cause) {
        // The cause is kept so the underlying parse or I/O failure stays in the stack trace.
        super(msg, cause);
    }
}
