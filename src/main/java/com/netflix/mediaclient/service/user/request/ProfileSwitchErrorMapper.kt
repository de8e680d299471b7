/*
 * Turns the error code and message of a failed profile switch into a Status: each server code
 * gets the status code of the same meaning, and the server's message travels with the status,
 * marked to be shown when it is not blank.
 */
package com.netflix.mediaclient.service.user.request

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode

object ProfileSwitchErrorMapper {
    /**
     * Holds no state: every call builds a new NetflixStatus, so a caller may change the returned
     * status without affecting any other.
     */
    fun toStatus(code: SwitchProfileErrorCode, message: String?): Status {
        // Any server code not listed here takes the else branch and becomes
        // MSL_SWITCH_PROFILE_FAILED, so an unlisted code still yields a failure status.
        val statusCode = when (code) {
            SwitchProfileErrorCode.PASSPORT_NOT_AVAILABLE -> StatusCode.PASSPORT_NOT_AVAILABLE
            SwitchProfileErrorCode.PASSPORT_INVALID -> StatusCode.PASSPORT_INVALID
            SwitchProfileErrorCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED
            // Both constants lead to PROFILE_ACCESS_PIN_INCORRECT, so callers see one status
            // whichever of the two the server sends.
            SwitchProfileErrorCode.PROFILE_ACCCESS_PIN_INCORRECT,
            SwitchProfileErrorCode.PROFILE_ACCESS_PIN_INCORRECT -> StatusCode.PROFILE_ACCESS_PIN_INCORRECT
            SwitchProfileErrorCode.UNEXPECTED_INTERNAL_FAILURE -> StatusCode.UNEXPECTED_INTERNAL_FAILURE
            SwitchProfileErrorCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER
            SwitchProfileErrorCode.CUSTOMER_LOOKUP_FAILURE -> StatusCode.CUSTOMER_LOOKUP_FAILURE
            SwitchProfileErrorCode.CUSTOMER_NOT_FOUND -> StatusCode.CUSTOMER_NOT_FOUND
            // Several of the following status names differ from their server code, e.g.
            // AUTHORIZATION_FAILURE becomes NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR; match callers
            // on the status name.
            SwitchProfileErrorCode.GAMER_ID_CREATION_FAILURE -> StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE
            SwitchProfileErrorCode.AUTHORIZATION_FAILURE -> StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR
            SwitchProfileErrorCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD
            SwitchProfileErrorCode.PROFILE_NOT_MATURE_ENOUGH -> StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH
            SwitchProfileErrorCode.PROFILE_DELETED -> StatusCode.SWITCH_PROFILE_DELETED
            else -> StatusCode.MSL_SWITCH_PROFILE_FAILED
        }
        val status = NetflixStatus(statusCode)
        // Example: null or "  " gives false, while "Wrong PIN" gives true; the next line stores
        // the message in every case, blank ones included.
        status.setShowMessage(!message.isNullOrBlank())
        status.setMessage(message)
        return status
    }
}
