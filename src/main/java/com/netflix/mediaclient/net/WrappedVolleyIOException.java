/*
 * Carries a VolleyError as the cause of an IOException, so it can pass through stream methods that
 * may only throw IOException.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.VolleyError;

import java.io.IOException;

public class WrappedVolleyIOException extends IOException{
    public WrappedVolleyIOException(VolleyError volleyError){
        super(volleyError);
    }
}
