/*
 * Holds one shared ServerError per StatusCode listed here, each built by passing that code to the
 * ServerError constructor. As interface fields they are implicitly public, static and final, so
 * they are created once, when the interface is initialized. Code reads them as ServerErrors.NAME
 * or gets them by implementing the interface. Every constant carries the StatusCode of the same
 * name, so adding one needs the matching StatusCode first.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public interface ServerErrors {

    /**
     * Wraps StatusCode.OK, set apart from the remaining constants, each of which wraps a code
     * other than OK.
     */
    public static final ServerError OK = new ServerError(StatusCode.OK);

    /**
     * UNKNOWN, NO_CONNECTIVITY, INIT_SERVICE_TIMEOUT and the MSL client creation codes follow,
     * each wrapping its like-named code.
     */
    public static final ServerError UNKNOWN = new ServerError(StatusCode.UNKNOWN);
    public static final ServerError NO_CONNECTIVITY = new ServerError(StatusCode.NO_CONNECTIVITY);
    public static final ServerError INIT_SERVICE_TIMEOUT = new ServerError(StatusCode.INIT_SERVICE_TIMEOUT);
    public static final ServerError MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = new ServerError(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    public static final ServerError MSL_FAILED_TO_CREATE_CLIENT = new ServerError(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    public static final ServerError MSL_APPBOOT_RETRY_MAX_REACHED = new ServerError(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    /**
     * This run wraps the DRM_FAILURE codes for provisioning, key requests, key responses, key
     * restore and state exceptions, with MSL and WIDEVINE codes placed among them.
     */
    public static final ServerError DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED = new ServerError(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    public static final ServerError DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING = new ServerError(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    public static final ServerError DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE = new ServerError(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    public static final ServerError DRM_FAILURE_CDM_PROVISIONING_EMPTY = new ServerError(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    public static final ServerError DRM_FAILURE_CDM_PROVISIONING = new ServerError(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    public static final ServerError DRM_FAILURE_CDM_GENERIC_ERROR = new ServerError(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final ServerError DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new ServerError(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final ServerError DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new ServerError(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final ServerError DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new ServerError(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    /**
     * Placement among the DRM constants has no effect: each constant's code comes only from its
     * own initializer.
     */
    public static final ServerError MSL_BLACKLISTED_DEVICE_FATAL = new ServerError(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    public static final ServerError MSL_BAD_CHALLENGE = new ServerError(StatusCode.MSL_BAD_CHALLENGE);
    public static final ServerError WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE = new ServerError(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    public static final ServerError DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new ServerError(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    /**
     * INTERNAL_ERROR and PRIMARY_PROFILE_NOT_FOUND wrap codes distinct from
     * UNEXPECTED_INTERNAL_FAILURE below.
     */
    public static final ServerError INTERNAL_ERROR = new ServerError(StatusCode.INTERNAL_ERROR);
    public static final ServerError PRIMARY_PROFILE_NOT_FOUND = new ServerError(StatusCode.PRIMARY_PROFILE_NOT_FOUND);

    /**
     * A separate code and instance from NO_CONNECTIVITY, even though both names mention
     * connectivity.
     */
    public static final ServerError ESN_MIGRATION_NO_CONNECTIVITY = new ServerError(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);

    /**
     * Wraps its own code, separate from the profile switch constants.
     */
    public static final ServerError PROFILE_ACCESS_PIN_INCORRECT = new ServerError(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);

    /**
     * A separate code from INTERNAL_ERROR above.
     */
    public static final ServerError UNEXPECTED_INTERNAL_FAILURE = new ServerError(StatusCode.UNEXPECTED_INTERNAL_FAILURE);

    /**
     * MSL profile switch code, kept apart from the SWITCH_PROFILE codes further down.
     */
    public static final ServerError MSL_SWITCH_PROFILE_FAILED = new ServerError(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    
    /**
     * The two MSL logout codes sit together.
     */
    public static final ServerError MSL_LOGOUT_FAILED = new ServerError(StatusCode.MSL_LOGOUT_FAILED);
    public static final ServerError MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = new ServerError(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);

    /**
     * Profile switch codes for an unknown id and for missing offline ids or tokens.
     */
    public static final ServerError SWITCH_PROFILE_UNKNOWN_ID = new ServerError(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    public static final ServerError SWITCH_PROFILE_OFFLINE_IDS_MISSING = new ServerError(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    public static final ServerError SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING = new ServerError(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);

    /**
     * NGP platform, USER_SIGNIN, NGP login and SSO token codes, each with its own instance.
     */
    public static final ServerError NGP_PLATFORM_NOT_CREATED = new ServerError(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final ServerError USER_SIGNIN_THROTTLED = new ServerError(StatusCode.USER_SIGNIN_THROTTLED);
    public static final ServerError USER_SIGNIN_FAILURE_DEFAULT = new ServerError(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final ServerError USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new ServerError(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final ServerError USER_SIGNIN_FAILURE_INCORRECT_PASSWORD = new ServerError(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    public static final ServerError USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new ServerError(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    public static final ServerError USER_SIGNIN_FAILURE_INELIGIBLE = new ServerError(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final ServerError NGP_LOGIN_INCORRECT_PHONE_NUMBER = new ServerError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final ServerError NGP_LOGIN_UNKNOWN_ERROR = new ServerError(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    public static final ServerError NGP_OFFLINE_TOKEN_EXPIRED = new ServerError(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final ServerError NGP_ACCESS_APP_UPDATE_REQUIRED = new ServerError(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final ServerError CREATE_SSO_TOKEN_FAILURE = new ServerError(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    public static final ServerError RENEW_SSO_TOKEN_FAILURE = new ServerError(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    public static final ServerError SIGNIN_NO_SSO_TOKEN = new ServerError(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final ServerError CONSUME_SSO_TOKEN_FAILURE = new ServerError(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final ServerError NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA = new ServerError(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);

    /**
     * The pair wrapping the push token register and revoke codes.
     */
    public static final ServerError PUSH_FAILED_TO_REGISTER_TOKEN = new ServerError(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final ServerError PUSH_FAILED_TO_REVOKE_TOKEN = new ServerError(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
}
