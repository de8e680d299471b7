/*
 * Fetches an auto-login token and, when the status is Ok, adds the token to a fixed web view base
 * URL and passes the result to WebViewSetupLambda on the main dispatcher. Any other status lowers
 * socialManager.retryCount and asks SocialManager to set up the web view again, as long as the
 * count is above zero. WebViewSetupLambda picks a fake or shared web view depending on whether a
 * test runner is present. It loads the URL only if the web client is not ready yet, and then
 * starts WebViewReadinessLambda in the background to watch for readiness. retryCount is shared by
 * both failure paths and caps how many times they call setUpWebView again.
 */
package app.social

import android.os.SystemClock
import authresult.AuthResultCode
import autologin.AutoLoginTokenRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TestEnvironment
import com.netflix.mediaclient.util.appendTokenQueryParameter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webview.SingletonSocialWebViews

/**
 * Requests an auto-login token for authentication to the Social Web Views
 */
internal class AutoLoginTokenLambda(
    private val socialManager: SocialManager,
    private val createAutoLoginTokenRequest: AutoLoginTokenRequest,
    private val authAgent: UserAgent,
) {
    suspend operator fun invoke() {
        val createAutoLoginTokenResponse = createAutoLoginTokenRequest.execute()
        Log.debug("nf_socialUiAgentImpl", "createAutoLoginToken  Response $createAutoLoginTokenResponse")
        // Only an Ok status produces a URL; any other status takes the retry branch.
        if (createAutoLoginTokenResponse.status == AuthResultCode.Ok) {
            // The token is added as a query parameter, so the page loaded by the web view carries
            // the credential it needs for auto-login.
            val autoLoginUrl =
                appendTokenQueryParameter(
                    "https://develop.staging.web.example/games/webview/1.1.1",
                    createAutoLoginTokenResponse.token
                )
            // Web view creation and loading run on the main dispatcher. Exceptions thrown inside
            // this coroutine go to SocialWebViewExceptionHandler instead of the caller.
            CoroutineScope(Dispatchers.Main).launch(SocialWebViewExceptionHandler(CoroutineExceptionHandler.Key)) {
                WebViewSetupLambda(socialManager, authAgent, autoLoginUrl).invoke()
            }
        } else {
            Log.error("nf_socialUiAgentImpl", "Failed to fetch alt for social web view")
            // The count bounds the retries: with retryCount 2, two failed fetches each lower it
            // and call setUpWebView again. A third failure, with the count at 0, is only logged.
            if (socialManager.retryCount > 0) {
                socialManager.retryCount--
                socialManager.setUpWebView(authAgent)
            }
        }
    }

    /**
     * Sets up the social web view with the auto-login URL.
     */
    class WebViewSetupLambda(
        private val socialManager: SocialManager,
        private val authAgent: UserAgent,
        private val autoLoginUrl: String,
    ) {
        suspend fun invoke() {
            Log.debug("nf_socialUiAgentImpl", "load empty URL for webview init")
            val nativeWebViewHelper = SocialWebViewProvider
            val context = socialManager.context.applicationContext
            // Cached check whether the instrumentation test runner is on the classpath
            val isUnderTest = TestEnvironment.underTest ?: run {
                var found = false
                // Any Throwable from the lookup, such as a missing class, leaves found false and
                // so means "not under test".
                try {
                    Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
                    found = true
                } catch (e: Throwable) {
                }
                TestEnvironment.underTest = found
                found
            }
            // Under test a fake web view is used. Otherwise the singleton factory builds one from
            // the application context.
            val webView = if (isUnderTest) {
                Log.debug(nativeWebViewHelper.logTag, "under test return fakeSocialWebView")
                SocialWebView.createFake()
            } else {
                Log.debug(nativeWebViewHelper.logTag, "not under test return SingletonSocialWebView")
                SingletonSocialWebViews.factory.create(context.applicationContext)
            }
            // If the client is already ready, the URL is not loaded again and no readiness watcher
            // starts. The chosen web view is still stored below.
            if (socialManager.webClientReady) {
                Log.debug("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
            } else {
                webView.setupWebView(autoLoginUrl)
                // Readiness polling runs on the Default dispatcher, so its loop does not hold the
                // main thread that did the setup.
                CoroutineScope(Dispatchers.Default).launch {
                    // Check if WebViewClient is ready and retry if necessary
                    WebViewReadinessLambda(socialManager, authAgent).invoke()
                }
            }
            // Assigned in both branches, after setup has been started.
            socialManager.webView = webView
        }

        /**
         * Check if WebViewClient is ready and retry if necessary
         */
        class WebViewReadinessLambda(
            private val socialManager: SocialManager,
            private val authAgent: UserAgent,
        ) {
            suspend operator fun invoke() {
                // elapsedRealtime is monotonic, so changes to the wall clock do not shift the
                // timeout.
                val startTime = SystemClock.elapsedRealtime()
                // The loop ends as soon as the client becomes ready or retryCount reaches 0. It
                // reads the clock again on every pass.
                while (!socialManager.webClientReady && socialManager.retryCount > 0) {
                    // If WebViewClient is not ready within 5 seconds, retry once
                    if (SystemClock.elapsedRealtime() - startTime > 5000) {
                        Log.debug("nf_socialUiAgentImpl", "WebClient not ready after 5000 ms try setting up social webview again")
                        socialManager.retryCount--
                        socialManager.setUpWebView(authAgent)
                        break
                    }
                }
            }
        }
    }
}
