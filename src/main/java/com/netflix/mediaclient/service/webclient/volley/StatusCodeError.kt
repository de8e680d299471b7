/*
 * A request failure that carries the SDK status code it maps to.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

class StatusCodeError(val statusCode: StatusCode, message: String) : VolleyError(message)
