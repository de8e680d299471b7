package com.netflix.android.org.json;

/**
 * Single-method interface; implementers supply the string that ParseError returns.
 */
public interface NoConnectionError {
    /**
     * @return a String
     */
    public String ParseError();
}
