/*
 * Short names for the shared statuses that workflows report. Most are the constants of Statuses;
 * several names share one status where they mean the same outcome (SUCCESS and OK, for example).
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Interface fields are implicitly public static final and are set when the interface is first
 * initialized. Names taken from Statuses share one object, so OK == SUCCESS holds. Each name built
 * with new gets its own ImmutableStatus, so two such names are different objects even when their
 * codes match.
 */
public interface CommonStatus {
    ImmutableStatus OK = Statuses.OK_STATUS;
    ImmutableStatus SUCCESS = Statuses.OK_STATUS;
    ImmutableStatus DEFAULT = Statuses.OK_STATUS;
    /**
     * LOGGED_OUT, like DEFAULT, is the OK status itself: neither its code nor its reference tells
     * a logout apart from success.
     */
    ImmutableStatus LOGGED_OUT = Statuses.OK_STATUS;
    /**
     * These news run once, at initialization, so each such name keeps one instance for the life of
     * the class.
     */
    ImmutableStatus CREATED_2XX = new ImmutableStatus(StatusCode.CREATED);
    ImmutableStatus ALREADY_PROCESSED = new ImmutableStatus(StatusCode.ALREADY_PROCESSED);
    ImmutableStatus CLOSE_MENU = new ImmutableStatus(StatusCode.CLOSE_MENU);
    ImmutableStatus UNKNOWN = Statuses.UNKNOWN_STATUS;
    /**
     * UNKNOWN and UNKNOWN_ERROR are one object, and StatusDefaults.fallbackStatus reads the same
     * one.
     */
    ImmutableStatus UNKNOWN_ERROR = Statuses.UNKNOWN_STATUS;
    ImmutableStatus INTERNAL_ERROR = Statuses.INTERNAL_ERROR_STATUS;
    ImmutableStatus FAILURE = Statuses.INTERNAL_ERROR_STATUS;
    ImmutableStatus GENERIC_FAILURE = Statuses.INTERNAL_ERROR_STATUS;
    /**
     * INVALID_ARGUMENT reports as the internal error status, the same object as FAILURE and
     * GENERIC_FAILURE, so a bad argument can't be told from an internal failure by its status.
     */
    ImmutableStatus INVALID_ARGUMENT = Statuses.INTERNAL_ERROR_STATUS;
    ImmutableStatus NETWORK_ERROR = Statuses.NETWORK_ERROR_STATUS;
    ImmutableStatus NetworkError = Statuses.NETWORK_ERROR_STATUS;
    ImmutableStatus NOT_SIGNED_IN = new ImmutableStatus(StatusCode.USER_NOT_SIGNED_IN);
    /**
     * The platform-not-created status; StatusCodes.UNAVAILABLE and StatusValues.SDK_INIT_FAILED
     * hold this same object.
     */
    ImmutableStatus NOT_INITIALIZED = Statuses.NGP_PLATFORM_NOT_CREATED_STATUS;
    ImmutableStatus ACCESS_ERROR = new ImmutableStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION);
    ImmutableStatus APP_UPDATE_REQUIRED = Statuses.NGP_ACCESS_APP_UPDATE_REQUIRED_STATUS;
    ImmutableStatus BAD_CHALLENGE = Statuses.MSL_BAD_CHALLENGE_STATUS;
    ImmutableStatus CDM_GENERIC_ERROR = Statuses.DRM_FAILURE_CDM_GENERIC_ERROR_STATUS;
    /**
     * CDM_GENERIC_ERROR and DRM_ERROR share one status, as do the two DRM state names below.
     */
    ImmutableStatus DRM_ERROR = Statuses.DRM_FAILURE_CDM_GENERIC_ERROR_STATUS;
    ImmutableStatus CREATE_ESN_FAILURE = Statuses.MSL_ESN_GENERIC_ERROR_STATUS;
    ImmutableStatus DRM_STATE_ERROR = Statuses.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION_STATUS;
    ImmutableStatus MEDIADRM_STATE_EXCEPTION = Statuses.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION_STATUS;
    ImmutableStatus DRM_UNSUPPORTED_SCHEME = Statuses.MSL_DRM_UNSUPPORTED_SCHEME_STATUS;
    ImmutableStatus LEGACY_CRYPTO = Statuses.MSL_LEGACY_CRYPTO_STATUS;
    ImmutableStatus MSL_CRYPTO_REGISTRY_FAILURE = Statuses.MSL_CRYPTO_UNSUPPORTED_SCHEME_STATUS;
    ImmutableStatus MSL_BLACKLISTED_DEVICE = Statuses.MSL_BLACKLISTED_DEVICE_FATAL_STATUS;
    ImmutableStatus WIDEVINE_ALL_ZEROS_SIGNATURE = Statuses.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE_STATUS;
    ImmutableStatus WIDEVINE_PLUGIN_IN_BAD_STATE = Statuses.WIDEVINE_PLUGIN_IN_BAD_STATE_STATUS;
    /**
     * Its own instance for the migration code, separate from NO_CONNECTIVITY_FOR_ESN_MIGRATION,
     * which reuses a Statuses constant.
     */
    ImmutableStatus ESN_MIGRATION_REQUIRED = new ImmutableStatus(StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED);
    ImmutableStatus NO_CONNECTIVITY_FOR_ESN_MIGRATION = Statuses.ESN_MIGRATION_NO_CONNECTIVITY_STATUS;
    ImmutableStatus RETRY_LIMIT_REACHED = Statuses.MSL_APPBOOT_RETRY_MAX_REACHED_STATUS;
    ImmutableStatus INACTIVE_SUBSCRIPTION = Statuses.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION_STATUS;
    ImmutableStatus INELIGIBLE = Statuses.USER_SIGNIN_FAILURE_INELIGIBLE_STATUS;
    ImmutableStatus SIGNUP_REQUIRED = Statuses.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED_STATUS;
    ImmutableStatus THROTTLED = Statuses.USER_SIGNIN_THROTTLED_STATUS;
    ImmutableStatus LOGIN_FAILED = Statuses.USER_SIGNIN_FAILURE_DEFAULT_STATUS;
    ImmutableStatus INCORRECT_PASSWORD = Statuses.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD_STATUS;
    /**
     * Same object as INCORRECT_PASSWORD; WRONG_LOGIN_ID and UNRECOGNIZED_EMAIL below carry
     * different codes.
     */
    ImmutableStatus WRONG_PASSWORD = Statuses.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD_STATUS;
    ImmutableStatus WRONG_LOGIN_ID = Statuses.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID_STATUS;
    ImmutableStatus UNRECOGNIZED_EMAIL = new ImmutableStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    ImmutableStatus INCORRECT_PHONE_NUMBER = Statuses.NGP_LOGIN_INCORRECT_PHONE_NUMBER_STATUS;
    ImmutableStatus WRONG_PHONE_NUMBER = Statuses.NGP_LOGIN_INCORRECT_PHONE_NUMBER_STATUS;
    ImmutableStatus PASSWORD_NOT_SET = Statuses.ERROR_ACCOUNT_PASSWORD_NOT_SET_STATUS;
    ImmutableStatus NGP_CLIENT_ERROR = Statuses.NGP_LOGIN_UNKNOWN_ERROR_STATUS;
    ImmutableStatus NGP_SIGNUP_INIT_BAD_RESPONSE = new ImmutableStatus(StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE);
    ImmutableStatus NGP_BAD_DATA = new ImmutableStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /**
     * These four names each build their own instance with the same UNEXPECTED_RESPONSE code, so
     * MISSING_DATA == MISSING_CRITICAL_FIELDS is false and only their codes match.
     */
    ImmutableStatus INCOMPLETE_RESPONSE = new ImmutableStatus(StatusCode.UNEXPECTED_RESPONSE);
    ImmutableStatus MISSING_RESPONSE_DATA = new ImmutableStatus(StatusCode.UNEXPECTED_RESPONSE);
    ImmutableStatus MISSING_DATA = new ImmutableStatus(StatusCode.UNEXPECTED_RESPONSE);
    ImmutableStatus MISSING_CRITICAL_FIELDS = new ImmutableStatus(StatusCode.UNEXPECTED_RESPONSE);
    ImmutableStatus MISSING_GAMER_TOKEN = Statuses.SWITCH_PROFILE_OFFLINE_IDS_MISSING_STATUS;
    ImmutableStatus MISSING_USER_TOKEN = Statuses.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING_STATUS;
    /**
     * PROFILE_ERROR and UNKNOWN_PROFILE are one object, the unknown-profile-id status.
     */
    ImmutableStatus PROFILE_ERROR = Statuses.SWITCH_PROFILE_UNKNOWN_ID_STATUS;
    ImmutableStatus UNKNOWN_PROFILE = Statuses.SWITCH_PROFILE_UNKNOWN_ID_STATUS;
}
