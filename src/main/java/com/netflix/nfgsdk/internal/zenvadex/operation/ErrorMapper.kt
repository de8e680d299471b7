/*
 * Turns a result's Error into the outcome fields of an end event: success when there is none, and
 * otherwise its code, the code's name and its message as ErrorDetails.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import com.netflix.cl.model.ErrorDetails
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

class ErrorMapper {
    companion object {
        fun isSuccess(error: Error?): Boolean = error == null

        fun toErrorDetails(error: Error?): ErrorDetails? =
            error?.let { ErrorDetails(ErrorCodes.getErrorString(it.code), it.code.toString(), false, it.message, null) }
    }
}
