/*
 * The server refused the request's credentials (the maker's Volley fork, written from its callers).
 */
package com.netflix.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(String message) {
        super(message);
    }
}
