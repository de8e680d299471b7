/*
 * The error code a dialog shows for a status code: its numeric value, as error events log it.
 */
package com.netflix.mediaclient.service.deviceauth.util

import com.netflix.mediaclient.StatusCode

object ErrorCodeMapper {
    @JvmStatic
    fun getErrorCode(statusCode: StatusCode): String = statusCode.getValue().toString()
}
