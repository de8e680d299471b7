/*
 * A request of the SDK's Volley layer (the maker's fork, written from its callers). It hands on to
 * Google's Volley request, which the fork's queue and network run; its nested Priority is Google's.
 */
package com.netflix.android.volley;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url) {
        super(method, url, null);
    }
}
