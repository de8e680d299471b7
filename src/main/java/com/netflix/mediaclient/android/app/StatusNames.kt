/*
 * Other names that callers give the shared statuses and the status class. Each constant is one of
 * the CommonStatus or Statuses values; each class name is NetflixStatus, a status built from a code.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * Aliases make no new type and no class at runtime: a value declared as any of these is a
 * NetflixStatus, and Kotlin code can use the names in place of each other.
 */
typealias CodeStatus = NetflixStatus
typealias BasicStatus = NetflixStatus
typealias MutableStatus = NetflixStatus
typealias CodedStatus = NetflixStatus
typealias SimpleStatus = NetflixStatus
typealias StatusImpl = NetflixStatus
typealias StatusFromCode = NetflixStatus

object StatusConstants {
    @JvmField val OK: Status = CommonStatus.OK
    /**
     * OK, SUCCESS and DEFAULT_STATUS all hold the same Statuses OK object, reached through two
     * CommonStatus names.
     */
    @JvmField val SUCCESS: Status = CommonStatus.OK
    @JvmField val DEFAULT_STATUS: Status = CommonStatus.DEFAULT
    @JvmField val FAILURE: Status = CommonStatus.FAILURE
    @JvmField val INTERNAL_ERROR: Status = CommonStatus.INTERNAL_ERROR
    @JvmField val NETWORK_ERROR: Status = CommonStatus.NETWORK_ERROR
    @JvmField val SERVER_ERROR: Status = Statuses.SERVER_ERROR_STATUS
    /**
     * Three names for the one INIT_SERVICE_TIMEOUT status, so the status alone doesn't tell which
     * of them timed out.
     */
    @JvmField val NGP_SERVICE_TIMEOUT: Status = Statuses.INIT_SERVICE_TIMEOUT_STATUS
    @JvmField val LOGIN_TIMEOUT: Status = Statuses.INIT_SERVICE_TIMEOUT_STATUS
    @JvmField val SELECT_PROFILE_TIMEOUT: Status = Statuses.INIT_SERVICE_TIMEOUT_STATUS
    @JvmField val LOGIN_FAILED: Status = CommonStatus.LOGIN_FAILED
    @JvmField val SSO_TOKEN_FAILURE: Status = Statuses.CREATE_SSO_TOKEN_FAILURE_STATUS
    @JvmField val MSL_REQUEST_FAILURE: Status = Statuses.MSL_FAILED_TO_CREATE_CLIENT_STATUS
    @JvmField val DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS: Status = Statuses.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS
    /**
     * These two point at CommonStatus values that were built separately with the same code, so
     * they are different objects.
     */
    @JvmField val MISSING_CRITICAL_FIELDS: Status = CommonStatus.MISSING_CRITICAL_FIELDS
    @JvmField val RESPONSE_MISSING_DATA: Status = CommonStatus.MISSING_RESPONSE_DATA
    @JvmField val REGISTRATION_CONFIG_MISSING_DATA: Status = Statuses.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA_STATUS
    @JvmField val GUEST_ACCOUNT_NOT_CREATED: Status = Statuses.NGP_CREATE_GUEST_ACCOUNT_FAILURE_STATUS
    /**
     * The same object as HandleStatus.MISSING_ACCOUNT_DATA.
     */
    @JvmField val GUEST_ACCOUNT_MISSING_DATA: Status = Statuses.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA_STATUS
}

/**
 * Its fields are Status objects, not StatusCode values. UNAVAILABLE is the not-initialized status
 * that StatusValues.SDK_INIT_FAILED also holds.
 */
object StatusCodes {
    @JvmField val OK: Status = CommonStatus.OK
    @JvmField val SUCCESS: Status = CommonStatus.OK
    @JvmField val FAILURE: Status = CommonStatus.FAILURE
    @JvmField val UNAVAILABLE: Status = CommonStatus.NOT_INITIALIZED
    @JvmField val NO_PROFILES: Status = Statuses.PRIMARY_PROFILE_NOT_FOUND_STATUS
}

object DefaultStatus {
    @JvmField val OK: Status = CommonStatus.OK
}

object StatusProvider {
    @JvmField val success: Status = CommonStatus.OK
}

object StatusValues {
    @JvmField val SUCCESS: Status = CommonStatus.OK
    @JvmField val ERROR: Status = CommonStatus.INTERNAL_ERROR
    @JvmField val SDK_INIT_FAILED: Status = CommonStatus.NOT_INITIALIZED
}

object StatusDefaults {
    @JvmField val DEFAULT_STATUS: Status = CommonStatus.DEFAULT
    @JvmField val defaultStatus: Status = CommonStatus.DEFAULT
    /**
     * Unlike the two defaults above, which are OK, the fallback is the unknown status.
     */
    @JvmField val fallbackStatus: Status = CommonStatus.UNKNOWN
}

object ErrorStatuses {
    @JvmField val MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT: Status = Statuses.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT_STATUS
    /**
     * Same object as StatusConstants.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS, under a name
     * without the suffix.
     */
    @JvmField val DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST: Status = Statuses.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS
    @JvmField val DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE: Status = Statuses.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE_STATUS
    @JvmField val DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED: Status = Statuses.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED_STATUS
}

object AppErrors {
    @JvmField val NO_CONNECTIVITY: Status = Statuses.NO_CONNECTIVITY_STATUS
    @JvmField val NGP_OFFLINE_TOKEN_EXPIRED: Status = Statuses.NGP_OFFLINE_TOKEN_EXPIRED_STATUS
}

object AppStatus {
    @JvmField val SUCCESS: Status = CommonStatus.OK
    @JvmField val REVOKE_FAILED: Status = Statuses.PUSH_FAILED_TO_REVOKE_TOKEN_STATUS
}

object AppStatuses {
    @JvmField val GENERIC_FAILURE: Status = CommonStatus.GENERIC_FAILURE
    @JvmField val appUpdateRequired: Status = CommonStatus.APP_UPDATE_REQUIRED
}

/** Outcomes of a guest account's setup steps after the account is created. */
object HandleStatus {
    /**
     * A step that only set the handle reports the OK status, so it passes any check for OK.
     */
    @JvmField val HANDLE_ONLY: Status = CommonStatus.OK
    /**
     * These three are built here, once, when HandleStatus is first loaded, and are not shared with
     * CommonStatus or Statuses.
     */
    @JvmField val PROFILE_NOT_READY: Status = ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL)
    @JvmField val PROFILE_NOT_ACTIVATED: Status = ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL)
    @JvmField val MISSING_ACCOUNT_DATA: Status = Statuses.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA_STATUS
    @JvmField val SWITCH_FAILED: Status = ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL)
}
