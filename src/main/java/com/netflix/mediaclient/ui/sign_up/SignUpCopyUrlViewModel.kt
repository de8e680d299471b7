/*
 * Backs a sign-up screen that shows a link for turning a guest into a member. When no copy-link
 * data is passed in, the init block loads it from the auth repository on IO and publishes it to
 * uiModel, with the loading flow set around the fetch. Separately, a loop in viewModelScope
 * requests an auto-login token and turns it into a sign-up URL, or the plain sign-up URL on
 * failure. It repeats after each tokenRefreshInterval until the scope is cancelled. Clicks and a
 * confirmed membership go out as one-shot Events through a shared flow.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.UrlUtil
import com.netflix.nfgsdk.internal.autologin.TokenStatus
import com.netflix.nfgsdk.internal.autologin.token.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.type.AutoLoginTokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SignupLinkBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpCopyUrlViewModel(
  app: Application,
  private val sdkAuthRepository: AuthRepository,
  private val userAgent: UserAgent?,
  private val sdkConfig: SdkConfigAgent?,
  copyLink: CopyLinkData?
) : AndroidViewModel(app) {

  /**
   * Starts from the passed data; when that is null, the init block replaces it once the repository
   * answers.
   */
  private val _uiModel = MutableStateFlow(copyLink.toUiModel())
  internal val uiModel = _uiModel.asStateFlow()

  private val _loading = MutableStateFlow(false)
  internal val loadingUiModel = _loading.asStateFlow()

  internal val _copyUrl = MutableStateFlow<String?>(null)
  val copyUrl = _copyUrl.asStateFlow()

  /**
   * Events are not replayed; the extra buffer lets tryEmit succeed while a collector is busy.
   */
  private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
  internal val events = _events.asSharedFlow()

  val canFollowLinks get() = sdkConfig?.signupLinkBehavior == SignupLinkBehavior.WEBVIEW

  /**
   * Following links in a WebView implies that copying is also allowed; a null config makes all
   * three flags false.
   */
  val canCopyUrl get() = sdkConfig?.signupLinkBehavior == SignupLinkBehavior.COPY || canFollowLinks

  val isFreeTrial get() = sdkConfig?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE

  val isMember get() = UserType.isMember(userAgent?.userType)

  init {
    // Loading is shown only when the data must be fetched, and both flows are then updated
    // together on Main.
    if (copyLink == null) {
      _loading.value = true
      viewModelScope.launch(Dispatchers.IO) {
        val authState = sdkAuthRepository
          .signupRegisteredGuest2Member()
          .flowState
        // Any null along this chain is passed on as null metrics to toData.
        val metrics = authState?.mode?.modeFields?.onNGPSignupCopyLinkMode
        val uiModel = metrics.toData().toUiModel()
        withContext(Dispatchers.Main) {
          _uiModel.value = uiModel
          _loading.value = false
        }
      }
    }

    // Refreshes the auto login link periodically while the scope is active
    viewModelScope.launch {
      if (!isActive) return@launch

      // The first fetch runs at once, so a URL appears without waiting a full interval.
      fetchToken()
      while (true) {
        Log.d("nf_copy_url", "Refreshed token")
        delay(tokenRefreshInterval)
        if (!isActive) return@launch
        fetchToken()
      }
    }
  }

  fun onSignOutClick() {
    _events.tryEmit(Event.SignOutClick)
  }

  fun onDoItLaterClick() {
    _events.tryEmit(Event.DoItLaterClick)
  }

  fun onLinkClicked() {
    // Only the WEBVIEW behavior allows opening, and nothing is emitted while no URL has been
    // computed yet.
    if (!canFollowLinks) return
    val url = copyUrl.value ?: return
    _events.tryEmit(Event.OpenLink(url))
  }

  /**
   * Emits MemberRegistered only when the refreshed account's membership status maps to a member
   * type; a null agent, response or status counts as not a member.
   */
  suspend fun refreshProfile() {
    val refreshResponse = withContext(Dispatchers.IO) {
      userAgent?.refreshProfiles(false)
    }
    val membershipStatus = refreshResponse
      ?.accountData
      ?.accountInfo
      ?.membershipStatus
    val isCurrentMember = UserType.isMember(
      membershipStatus?.let { UserType.fromMembershipStatus(it) }
    )
    if (!isCurrentMember) return
    withContext(Dispatchers.Main) {
      _events.emit(Event.MemberRegistered)
    }
  }

  private suspend fun fetchToken() {
    withContext(Dispatchers.IO) {
      // Waits for the platform's UserAgent instead of using the constructor's, which may be null.
      val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
      val result = createAutoLoginToken(userAgent)

      withContext(Dispatchers.Main) {
        val token = result.token

        // With status Ok and token "abc", the result is the auto-login URL built from the sign-up
        // URL and "abc". A blank token or any other status gives the plain sign-up URL.
        _copyUrl.value = if (
          result.status == TokenStatus.Ok &&
          token?.isNotBlank() == true
        ) {
          token.computeUrl()
        } else {
          Log.d("nf_copy_url", "Failed to create auto login token: ${result.status} using fallback.")
          computeFallbackUrl()
        }
      }
    }
  }

  private suspend fun createAutoLoginToken(
    userAgent: UserAgent?
  ): AutoLoginTokenRequest.Response {
    // With no agent the request is skipped and reported as Unknown with no token, which sends
    // fetchToken to the fallback URL.
    if (userAgent == null) return AutoLoginTokenRequest.Response(
      TokenStatus.Unknown,
      null
    )

    return AutoLoginTokenRequest(
      userAgent,
      AutoLoginTokenScope.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK
    ).execute()
  }

  private fun computeFallbackUrl(): String {
    return UrlUtil.signupUrl(getApplication<Application>())
  }

  /**
   * The receiver is the token, and no extras are appended to the built URL.
   */
  private fun String.computeUrl(): String {
    return UrlUtil.buildAutoLoginUrl(
      UrlUtil.signupUrl(getApplication<Application>()),
      this,
      appendExtras = false
    )
  }
}
