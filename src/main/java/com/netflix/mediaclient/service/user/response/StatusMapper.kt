/*
 * Translates server result codes into BasicStatus values carrying specific StatusCode constants.
 * Each function runs a when over its code. The string-based mappers fall back to a catch-all
 * status for any unrecognised value, while the switch-profile mapper covers every enum constant.
 * The limit, access and switch-profile mappers also attach a message when one is present and set
 * the showMessage flag; renew-token statuses never carry a message.
 */
package com.netflix.mediaclient.service.user.response

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.BasicStatus
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd

object StatusMapper {
  @JvmStatic
  fun fromLimitCode(code: String?, message: String?): BasicStatus =
    when (code) {
      "ONLINE_SLOTS_EXCEEDED" -> BasicStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
      "TOKENS_EXCEEDED" -> BasicStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
      "NO_SLOTS_AVAILABLE" -> BasicStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
      else -> BasicStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
    }.apply { message?.let { setMessage(it); setShowMessage(true) } }

  /**
   * The code is non-null here. Any unlisted or differently cased string, such as "needs_signup",
   * yields NGP_ACCESS_DENIED_UNKNOWN_ACTION; a null message leaves showMessage unset.
   */
  @JvmStatic
  fun fromAccessCode(code: String, message: String?): BasicStatus =
    when (code) {
      "NEEDS_SIGNUP" -> BasicStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)
      "LOGOUT_SUGGESTED" -> BasicStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
      "PROFILE_BANNED" -> BasicStatus(StatusCode.NGP_ACCESS_PROFILE_BANNED)
      "PROFILE_WARNED" -> BasicStatus(StatusCode.NGP_ACCESS_PROFILE_WARNED)
      "APP_UPDATE_REQUIRED" -> BasicStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
      "GAME_SUNSET" -> BasicStatus(StatusCode.NGP_ACCESS_GAME_SUNSET)
      "FORCE_LOGOUT" -> BasicStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
      "PROFILE_SUSPENDED" -> BasicStatus(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED)
      "PROFILE_RESELECTION_REQUIRED" -> BasicStatus(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
      else -> BasicStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
    }.apply { message?.let { setMessage(it); setShowMessage(true) } }

  /**
   * Anything other than the two listed codes, including an empty string, yields
   * RENEW_SSO_TOKEN_FAILURE.
   */
  @JvmStatic
  fun fromRenewToken(code: String): BasicStatus =
    when (code) {
      "TOKEN_INVALID" -> BasicStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
      "TOKEN_ACTIVE" -> BasicStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
      else -> BasicStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
    }

  /**
   * The when is used as an expression with no else branch, so it must cover every enum constant;
   * adding a constant breaks compilation until it is mapped here.
   */
  @JvmStatic
  fun fromSwitchProfile(code: FetchPlayerAutoGenHandlesEnd, info: InterfaceProxyHelper.Value?): BasicStatus =
    when (code) {
      FetchPlayerAutoGenHandlesEnd.PASSPORT_NOT_AVAILABLE -> BasicStatus(StatusCode.PASSPORT_NOT_AVAILABLE)
      FetchPlayerAutoGenHandlesEnd.PASSPORT_INVALID -> BasicStatus(StatusCode.PASSPORT_INVALID)
      FetchPlayerAutoGenHandlesEnd.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> BasicStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
      FetchPlayerAutoGenHandlesEnd.PROFILE_ACCESS_PIN_INCORRECT -> BasicStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
      FetchPlayerAutoGenHandlesEnd.UNEXPECTED_INTERNAL_FAILURE -> BasicStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
      FetchPlayerAutoGenHandlesEnd.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER ->
        BasicStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
      FetchPlayerAutoGenHandlesEnd.CUSTOMER_LOOKUP_FAILURE -> BasicStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)
      FetchPlayerAutoGenHandlesEnd.CUSTOMER_NOT_FOUND -> BasicStatus(StatusCode.CUSTOMER_NOT_FOUND)
      FetchPlayerAutoGenHandlesEnd.GAMER_ID_CREATION_FAILURE -> BasicStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
      FetchPlayerAutoGenHandlesEnd.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD ->
        BasicStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
      FetchPlayerAutoGenHandlesEnd.AUTHORIZATION_FAILURE -> BasicStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
      FetchPlayerAutoGenHandlesEnd.PROFILE_NOT_MATURE_ENOUGH -> BasicStatus(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
      // PROFILE_ACCCESS_PIN_INCORRECT is a separate constant from PROFILE_ACCESS_PIN_INCORRECT.
      // Together with token-creation failure and UNKNOWN__, it collapses into the generic
      // MSL_SWITCH_PROFILE_FAILED.
      FetchPlayerAutoGenHandlesEnd.PROFILE_ACCCESS_PIN_INCORRECT,
      FetchPlayerAutoGenHandlesEnd.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
      FetchPlayerAutoGenHandlesEnd.UNKNOWN__ -> BasicStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
      FetchPlayerAutoGenHandlesEnd.PROFILE_DELETED -> BasicStatus(StatusCode.SWITCH_PROFILE_DELETED)
    }.apply {
      // The message is attached only when both info and its value are non-null.
      info?.let { details ->
        details.value?.let { setMessage(it); setShowMessage(true) }
      }
    }
}
