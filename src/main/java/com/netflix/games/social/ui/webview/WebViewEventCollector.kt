/*
 * Turns each WebViewEvent from the view model into UI changes on the owning WebViewActivity. It
 * switches between the progress bar and the web view, ends the render session once, shows dialogs,
 * and resets or finishes the activity. It is collected in the activity's main scope, so it updates
 * the activity's views directly. It depends on loadingView and webViewController being set before
 * collection starts. Alert button actions go back to the controller in new coroutines on the same
 * scope.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import com.netflix.games.social.logging.SocialSessionLoggerImpl
import com.netflix.games.social.ui.viewmodel.BridgeFailureType
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WebViewEventCollector(
    private val activity: WebViewActivity
) :
    FlowCollector<WebViewEvent> {
    override suspend fun emit(value: WebViewEvent) {
        Log.d(WebViewActivity.logTag, "webViewEvents: $value")
        // Loading shows the spinner over a hidden web view; Idle and Ready below reverse this.
        if (value == WebViewEvent.Loading) {
            activity.loadingView.visibility = View.VISIBLE
            (activity.webViewController as SocialWebView).visibility = View.INVISIBLE
        } else if (value == WebViewEvent.Idle) {
            activity.loadingView.visibility = View.GONE
            (activity.webViewController as SocialWebView).visibility = View.VISIBLE
        } else if (value == WebViewEvent.Ready) {
            activity.loadingView.visibility = View.GONE
            (activity.webViewController as SocialWebView).visibility = View.VISIBLE
            // isRenderPending makes the render session end exactly once, with whichever of Ready
            // or Abort comes first. A Ready after an Abort reports nothing.
            if (activity.isRenderPending) {
                activity.isRenderPending = false
                activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
            }
        } else if (value == WebViewEvent.Finish) {
            // Finish ends the activity through WebViewActivity.finish, which also closes the
            // logging session and detaches the web view.
            activity.finish()
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else if (value == WebViewEvent.Abort) {
            // Abort only settles the render session as failed; it changes no views.
            if (activity.isRenderPending) {
                activity.isRenderPending = false
                activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        } else if (value == WebViewEvent.FinishNetflixActivities) {
            // Forwards the view model's request so all Netflix activities are asked to finish.
            activity.finishNetflixActivities()
        } else if (value is WebViewEvent.showMessage) {
            // The spinner is hidden first so the dialog does not appear over a running progress
            // bar.
            activity.loadingView.visibility = View.GONE
            val info = value.alert
            activity.showAlert(
                title = info.contentTitle,
                message = info.contentDescription,
                primaryText = info.primaryButtonText,
                onPrimary = {
                    activity.scope.launch {
                        // The primary action runs in a new coroutine on the activity scope, not
                        // inside the dialog callback.
                        activity.webViewController.handleAlertAction(info, info.primaryButtonType)
                    }
                },
                secondaryText = info.secondaryButtonText,
                onSecondary = {
                    info.secondaryButtonType?.let { buttonType ->
                        activity.scope.launch {
                            activity.webViewController.handleAlertAction(info, buttonType)
                        }
                    }
                }
            )
            // Logged as soon as the dialog is requested, not when the user answers it.
            activity.sessionLogger.logAlertShown(info)
        } else if (value == WebViewEvent.ResetWebView) {
            // resetWebView finishes the activity by default, so it is skipped once the activity is
            // already finishing or destroyed, which avoids a second finish.
            if (activity.isFinishing || activity.isDestroyed) {
                Log.d(WebViewActivity.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                return
            }

            Log.d(WebViewActivity.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
            // Keeps the page state (clearState = false) but still finishes the activity through
            // resetWebView's default.
            activity.resetWebView(
                clearState = false,
                reason = SocialSessionLoggerImpl.ResetReason.NAVIGATED_HOME
            )
        } else if (value is WebViewEvent.BridgeFailure) {
            activity.loadingView.visibility = View.GONE
            // Each failure type shows a dialog with only an OK button. BRIDGE resets with the
            // error code, INIT resets without it, and NETWORK only finishes the activity and
            // leaves the web view as it is.
            when (value.type) {
                BridgeFailureType.BRIDGE -> {
                    val title = activity.getString(R.string.error_login_failure_unknown_title)
                    val message =
                        activity.formatError(R.string.error_try_again_later, value.errorCode)
                    val acceptText = activity.getString(R.string.label_ok)
                    activity.showAlert(
                        title = title,
                        message = message,
                        primaryText = acceptText,
                        onPrimary = {
                            activity.resetWebView(
                                errorCode = value.errorCode,
                                reason = SocialSessionLoggerImpl.ResetReason.DIALOG_ERROR_BRIDGE
                            )
                        },
                        secondaryText = null,
                        onSecondary = null
                    )
                }

                BridgeFailureType.INIT -> {
                    val initTitle = activity.getString(R.string.error_login_failure_unknown_title)
                    val initMessage =
                        activity.formatError(
                            R.string.error_login_failure_unknown_message,
                            value.errorCode
                        )
                    val okText = activity.getString(R.string.label_ok)
                    activity.showAlert(
                        title = initTitle,
                        message = initMessage,
                        primaryText = okText,
                        onPrimary = {
                            activity.resetWebView(
                                reason = SocialSessionLoggerImpl.ResetReason.DIALOG_ERROR_INIT
                            )
                        },
                        secondaryText = null,
                        onSecondary = null
                    )
                }

                BridgeFailureType.NETWORK -> {
                    val networkTitle = activity.getString(R.string.error_no_network_title)
                    val networkMessage =
                        activity.formatError(R.string.error_no_network_message, value.errorCode)
                    val networkOkText = activity.getString(R.string.label_ok)
                    activity.showAlert(
                        title = networkTitle,
                        message = networkMessage,
                        primaryText = networkOkText,
                        onPrimary = {
                            activity.finish()
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        },
                        secondaryText = null,
                        onSecondary = null
                    )
                }
            }
            // For code 8001 the session is abandoned at once, so a later finish does not also
            // finish it; other codes leave closing the session to finish.
            if (value.errorCode == 8001) {
                activity.endSession()
            }
            // Logged for every failure type, after the dialog is requested.
            activity.sessionLogger.logBridgeFailure(value.errorCode)
        }
    }
}
