/*
 * Defines one shared ImmutableStatus per StatusCode that the app reports without extra data. Every
 * field is implicitly public, static and final, and each is created once, in textual order, when
 * the interface is first initialized. Three of the fields get their instance from a static helper
 * rather than a direct constructor call. Each constant has a null message and reports isValid
 * false, and its isSuccess and isError answers come from its code. AbstractStatus.equals compares
 * only code and cause, so a NetflixStatus built from the same code with no cause equals the
 * matching constant.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * ImmutableStatus has a package-private constructor, so only code in this package, such as this
 * interface, can create these instances. Each field holds one instance for as long as the class
 * stays loaded. Any setCause or setCauseFromVolley call on a constant is therefore seen by every
 * holder of that constant, and it changes what equals reports for it.
 */
public interface Statuses {
    /** {@link ImmutableStatus} for the OK status. **/
    ImmutableStatus OK_STATUS = new ImmutableStatus(StatusCode.OK);

    /** {@link ImmutableStatus} for an UNKNOWN status. **/
    ImmutableStatus UNKNOWN_STATUS = new ImmutableStatus(StatusCode.UNKNOWN);

    /** {@link ImmutableStatus} for a NETWORK_ERROR status. **/
    ImmutableStatus NETWORK_ERROR_STATUS = new ImmutableStatus(StatusCode.NETWORK_ERROR);

    /** {@link ImmutableStatus} for a SERVER_ERROR status. **/
    ImmutableStatus SERVER_ERROR_STATUS = new ImmutableStatus(StatusCode.SERVER_ERROR);

    /** {@link ImmutableStatus} for a lack of connectivity. **/
    ImmutableStatus NO_CONNECTIVITY_STATUS = new ImmutableStatus(StatusCode.NO_CONNECTIVITY);

    /** {@link ImmutableStatus} for a service init timeout. **/
    ImmutableStatus INIT_SERVICE_TIMEOUT_STATUS = new ImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT);

    /** {@link ImmutableStatus} for a failure to create the MSL client on app boot. **/
    ImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT_STATUS = mslFailedToCreateClientOnAppbootStatus();

    /**
     * Runs once during interface initialization, when
     * MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT_STATUS is reached in textual order. Fields declared
     * above are already set, while fields declared below are still null during this call. As a
     * static interface method it is public and can be called directly. Each direct call returns a
     * new instance, which is not == to the constant but is equal to it by AbstractStatus.equals,
     * since both share the code and have a null cause.
     */
    static ImmutableStatus mslFailedToCreateClientOnAppbootStatus() {
        new ImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT_WEBSOCKET);
        // The returned status carries MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT, so its isSuccess and
        // isError answers are that code's.
        return new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    }

    /** {@link ImmutableStatus} for a failure to create the MSL client. */
    ImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_STATUS = new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);

    /** {@link ImmutableStatus} for reaching the maximum number of app boot retries. */
    ImmutableStatus MSL_APPBOOT_RETRY_MAX_REACHED_STATUS = new ImmutableStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);

    /** Failure status when the Google CDM provisioning was denied */
    ImmutableStatus DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);

    /** Failure status when Google declined provisioning */
    ImmutableStatus DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);

    /** Failure status when the CDM does not provide a provisioning response */
    ImmutableStatus DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);

    /** Failure status when the CDM provisioning is empty */
    ImmutableStatus DRM_FAILURE_CDM_PROVISIONING_EMPTY_STATUS = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);

    /** CDM provisioning failure */
    ImmutableStatus DRM_FAILURE_CDM_PROVISIONING_STATUS = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);

    /**
     * Like the other constants, it holds only its code, with no message and no cause. Callers that
     * need to report the underlying exception must build their own status, since setCause would
     * change this shared instance.
     */
    ImmutableStatus DRM_FAILURE_CDM_GENERIC_ERROR_STATUS = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);

    /** {@link ImmutableStatus} for a legacy MSL crypto failure. */
    ImmutableStatus MSL_LEGACY_CRYPTO_STATUS = new ImmutableStatus(StatusCode.MSL_LEGACY_CRYPTO);

    /** Status indicating the Widevine plugin is in a bad state */
    ImmutableStatus WIDEVINE_PLUGIN_IN_BAD_STATE_STATUS = new ImmutableStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);

    /** Status indicating an unsupported MSL DRM scheme. */
    ImmutableStatus MSL_DRM_UNSUPPORTED_SCHEME_STATUS = new ImmutableStatus(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME);

    /** Status indicating an unsupported MSL crypto scheme. */
    ImmutableStatus MSL_CRYPTO_UNSUPPORTED_SCHEME_STATUS = new ImmutableStatus(StatusCode.MSL_CRYPTO_UNSUPPORTED_SCHEME);

    /**
     * Comparing a received status with == matches only this exact instance. Calling equals also
     * matches any other AbstractStatus built from MSL_ESN_GENERIC_ERROR with a null cause.
     */
    ImmutableStatus MSL_ESN_GENERIC_ERROR_STATUS = new ImmutableStatus(StatusCode.MSL_ESN_GENERIC_ERROR);

    /**
     * Error occurred while getting the key request from {@link android.media.MediaDrm}.
     */
    ImmutableStatus DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);

    /**
     * Error occurred while providing the key response to {@link android.media.MediaDrm}.
     */
    ImmutableStatus DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);

    /**
     * Error occurred while restoring the keys.
     */
    ImmutableStatus DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);

    /**
     * MSL reported the device as blacklisted.
     */
    ImmutableStatus MSL_BLACKLISTED_DEVICE_FATAL_STATUS =
            new ImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);

    /**
     * MSL reported a bad challenge.
     */
    ImmutableStatus MSL_BAD_CHALLENGE_STATUS =
            new ImmutableStatus(StatusCode.MSL_BAD_CHALLENGE);

    /**
     * MSL master token was null.
     */
    ImmutableStatus MSL_MASTER_TOKEN_NULL_STATUS =
            new ImmutableStatus(StatusCode.MSL_MASTER_TOKEN_NULL);

    /**
     * MSL HMAC nonce error.
     */
    ImmutableStatus MSL_HMAC_NONCE_ERROR_STATUS =
            new ImmutableStatus(StatusCode.MSL_HMAC_NONCE_ERROR);

    /**
     * Widevine L1 challenge with an all-zeros signature.
     */
    ImmutableStatus WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE_STATUS =
            new ImmutableStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);

    /**
     * State exception inside {@link android.media.MediaDrm}.
     */
    ImmutableStatus DRM_FAILURE_MEDIADRM_STATE_EXCEPTION_STATUS =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);

    /**
     * Generic internal error status.
     */
    ImmutableStatus INTERNAL_ERROR_STATUS =
            new ImmutableStatus(StatusCode.INTERNAL_ERROR);

    /** {@link ImmutableStatus} for primary profile not found. **/
    ImmutableStatus PRIMARY_PROFILE_NOT_FOUND_STATUS =
            new ImmutableStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);

    /** {@link ImmutableStatus} for ESN migration without connectivity. **/
    ImmutableStatus ESN_MIGRATION_NO_CONNECTIVITY_STATUS =
            new ImmutableStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);

    /** {@link ImmutableStatus} when an incorrect profile access PIN is entered. **/
    ImmutableStatus PROFILE_ACCESS_PIN_INCORRECT_STATUS =
            new ImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);

    /** {@link ImmutableStatus} for an unexpected internal failure **/
    ImmutableStatus UNEXPECTED_INTERNAL_FAILURE_STATUS =
            new ImmutableStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);

    /** {@link ImmutableStatus} when MSL profile switching failed. **/
    ImmutableStatus MSL_SWITCH_PROFILE_FAILED_STATUS = new ImmutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);

    /** {@link ImmutableStatus} when MSL logout failed. **/
    ImmutableStatus MSL_LOGOUT_FAILED_STATUS = new ImmutableStatus(StatusCode.MSL_LOGOUT_FAILED);

    /** {@link ImmutableStatus} when logout is attempted with an uninitialized user agent. **/
    ImmutableStatus MSL_LOGOUT_USERAGENT_NOT_INITIALIZED_STATUS =
            new ImmutableStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);

    /** {@link ImmutableStatus} when switching to an unknown profile ID. **/
    ImmutableStatus SWITCH_PROFILE_UNKNOWN_ID_STATUS = new ImmutableStatus(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);

    /** {@link ImmutableStatus} when switching profile without UCID. **/
    ImmutableStatus SWITCH_PROFILE_MISSING_UCID_STATUS = new ImmutableStatus(StatusCode.SWITCH_PROFILE_MISSING_UCID);

    /** {@link ImmutableStatus} when switching profile without offline ids. **/
    ImmutableStatus SWITCH_PROFILE_OFFLINE_IDS_MISSING_STATUS =
            new ImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);

    /** {@link ImmutableStatus} when switching profile without offline userId token. **/
    ImmutableStatus SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING_STATUS =
            new ImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);

    /** {@link ImmutableStatus} when the NGP platform was not created. **/
    ImmutableStatus NGP_PLATFORM_NOT_CREATED_STATUS =
            new ImmutableStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);

    /** {@link ImmutableStatus} when user sign-in is throttled. **/
    ImmutableStatus USER_SIGNIN_THROTTLED_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);

    /** {@link ImmutableStatus} for the default sign-in failure. **/
    ImmutableStatus USER_SIGNIN_FAILURE_DEFAULT_STATUS = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);

    /** {@link ImmutableStatus} when sign-in failed because of inactive subscription. **/
    ImmutableStatus USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);

    /** {@link ImmutableStatus} when sign-in failed because of incorrect password. **/
    ImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_PASSWORD_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);

    /** {@link ImmutableStatus} when sign-in failed because of incorrect user login ID. **/
    ImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);

    /** {@link ImmutableStatus} when sign-in failed because signup is required. **/
    ImmutableStatus USER_SIGNIN_FAILURE_SIGNUP_REQUIRED_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED);

    /** {@link ImmutableStatus} when sign-in failed because the user is ineligible. **/
    ImmutableStatus USER_SIGNIN_FAILURE_INELIGIBLE_STATUS =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);

    /** {@link ImmutableStatus} from NGP login for an incorrect phone number. */
    ImmutableStatus NGP_LOGIN_INCORRECT_PHONE_NUMBER_STATUS =
            new ImmutableStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);

    /** Unknown NGP login error. **/
    ImmutableStatus NGP_LOGIN_UNKNOWN_ERROR_STATUS =
            new ImmutableStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);

    /** NGP login fields were missing. **/
    ImmutableStatus NGP_LOGIN_MISSING_FIELDS_ERROR_STATUS =
            new ImmutableStatus(StatusCode.NGP_LOGIN_MISSING_FIELDS_ERROR);

    /** {@link ImmutableStatus} for an OAuth2 login failure. **/
    ImmutableStatus OAUTH2_LOGIN_FAILURE_STATUS =
            new ImmutableStatus(StatusCode.OAUTH2_LOGIN_FAILURE);

    /** {@link ImmutableStatus} when the NGP offline token expired **/
    ImmutableStatus NGP_OFFLINE_TOKEN_EXPIRED_STATUS =
            new ImmutableStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);

    /** {@link ImmutableStatus} when NGP access requires an app update */
    ImmutableStatus NGP_ACCESS_APP_UPDATE_REQUIRED_STATUS =
            new ImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);

     /** SSO token creation failed **/
     ImmutableStatus CREATE_SSO_TOKEN_FAILURE_STATUS =
             new ImmutableStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);

     /** SSO token renewal failed **/
     ImmutableStatus RENEW_SSO_TOKEN_FAILURE_STATUS =
            new ImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);

     /** sign-in without SSO token */
     ImmutableStatus SIGNIN_NO_SSO_TOKEN_STATUS =
            new ImmutableStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);

     /** SSO token consumption failed */
     ImmutableStatus CONSUME_SSO_TOKEN_FAILURE_STATUS =
            new ImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);

    /** Missing data in the NGP login config response */
    ImmutableStatus NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);

    /** Missing data in the NGP signup init response */
    ImmutableStatus NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA_STATUS = ngpSignupInitResponseMissingDataStatus();

    /**
     * Supplies NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA_STATUS and runs once, while that field is
     * initialized. Constants declared later, such as NGP_CREATE_GUEST_ACCOUNT_FAILURE_STATUS, are
     * still null while it runs. A direct call from outside returns a fresh, equal but distinct
     * instance.
     */
    static ImmutableStatus ngpSignupInitResponseMissingDataStatus() {
        new ImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_RECAPTCHA_DATA);
        // Only this instance is assigned to the constant. Its code is
        // NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA.
        return new ImmutableStatus(StatusCode.NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA);
    }

    /** Missing data in the account upgrade response */
    ImmutableStatus NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA);

    /** Missing data in the registration submit response */
    ImmutableStatus NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);

    /** Guest account creation failed */
    ImmutableStatus NGP_CREATE_GUEST_ACCOUNT_FAILURE_STATUS = ngpCreateGuestAccountFailureStatus();

    /**
     * Supplies NGP_CREATE_GUEST_ACCOUNT_FAILURE_STATUS during interface initialization, in the
     * same way as the two helpers above. Fields declared after it are not yet assigned when it
     * runs, so it must not read them.
     */
    static ImmutableStatus ngpCreateGuestAccountFailureStatus() {
        new ImmutableStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_MISSING_DATA);
        // The returned instance becomes NGP_CREATE_GUEST_ACCOUNT_FAILURE_STATUS, and its code is
        // NGP_CREATE_GUEST_ACCOUNT_FAILURE.
        return new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    }

    /** Guest account auto profile selection failed */
    ImmutableStatus NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL_STATUS =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL);

    /** Guest account auto handle setting failed */
    ImmutableStatus NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL_STATUS =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL);

    /** Guest account MSL token setting failed */
    ImmutableStatus NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL_STATUS =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL);

    /** Missing data in the create guest account response */
    ImmutableStatus NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA);

    /** Missing data on signup navigation back */
    ImmutableStatus NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA);

    /** Missing data in the registered guest 2 member response */
    ImmutableStatus NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA);

    /** Missing data in the signup account continue response */
    ImmutableStatus NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA);

    /** Missing data in the signup account confirm response */
    ImmutableStatus NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA_STATUS =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA);

    /**
     * Failed to register a push token
     */
    ImmutableStatus PUSH_FAILED_TO_REGISTER_TOKEN_STATUS =
            new ImmutableStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);

    /**
     * Failed to revoke a push token
     */
    ImmutableStatus PUSH_FAILED_TO_REVOKE_TOKEN_STATUS =
            new ImmutableStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);

    /**
     * Account password not set
     */
    ImmutableStatus ERROR_ACCOUNT_PASSWORD_NOT_SET_STATUS =
            new ImmutableStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);

    /**
     * The account already exists.
     */
    ImmutableStatus ACCOUNT_ALREADY_EXISTS_STATUS =
            new ImmutableStatus(StatusCode.ACCOUNT_ALREADY_EXISTS);

    /**
     * Access to the game was sunset.
     */
    ImmutableStatus NGP_ACCESS_GAME_SUNSET_STATUS =
            new ImmutableStatus(StatusCode.NGP_ACCESS_GAME_SUNSET);
    
}
