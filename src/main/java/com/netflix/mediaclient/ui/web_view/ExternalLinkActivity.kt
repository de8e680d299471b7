/*
 * Shows an external http or https page in a WebView and keeps the launch details attached when the
 * page navigates within its own origin. The companion's startActivity checks the URL, puts a
 * Bundle of client and device values and an AppView ordinal into the Intent, and starts the
 * activity. onCreate binds the layout by hand, onStart loads the URL through loadUrl, and
 * onNewIntent can replace the URL later. ExternalWebViewClient reloads links to the launch scheme
 * and host with the Bundle added as query parameters, clears history after a new load, and ends
 * the render session as Success or Failed. A view flipper keeps the WebView hidden until a page
 * finishes loading.
 */
package com.netflix.mediaclient.ui.web_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import app.device.identity.DeviceIdentityBase

import app.logging.CrashHandlerInstaller

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.util.ActivityIntentHelper
import com.netflix.mediaclient.util.AchievementState
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.TextUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

@StabilityInferred(parameters = 0)
open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * The companion's init block calls initStrings when the companion is first used, so every
     * lateinit key is assigned before createIntent, buildLaunchExtras or startActivity reads it.
     */
    companion object {
        private lateinit var sessionKeyArgName: String
        private lateinit var invalidUrlPrefix: String
        private lateinit var packageNameKey: String
        private lateinit var activityArgName: String
        private lateinit var deviceModelKey: String
        private lateinit var clientValue: String
        private lateinit var clientKey: String
        private lateinit var emptyUrlMessage: String
        private lateinit var platformKey: String
        private lateinit var callerKey: String
        private lateinit var sdkVersionKey: String
        private lateinit var viewArgName: String
        private lateinit var viewExtraKey: String
        private lateinit var platformValue: String
        private lateinit var bundleKey: String
        private lateinit var invalidUrlSuffix: String
        private lateinit var urlExtraKey: String
        private lateinit var deviceKey: String

        // Loads the string table used by the companion.
        @JvmStatic
        fun initStrings(z: Boolean) {
            // When z is true, the nested call assigns every field once, and the lines below then
            // assign them again. When z is false, they are assigned once, so every field ends up
            // set either way.
            if (z) {
                initStrings(false)
            }
            sessionKeyArgName = SocialWebChromeClient.PpX("")
            invalidUrlPrefix = SocialWebChromeClient.PpX("")
            packageNameKey = SocialWebChromeClient.PpX("")
            activityArgName = SocialWebChromeClient.PpX("")
            deviceModelKey = SocialWebChromeClient.PpX("")
            clientValue = SocialWebChromeClient.PpX("")
            clientKey = SocialWebChromeClient.PpX("")
            emptyUrlMessage = SocialWebChromeClient.PpX("")
            platformKey = SocialWebChromeClient.PpX("")
            callerKey = SocialWebChromeClient.PpX("")
            sdkVersionKey = SocialWebChromeClient.PpX("")
            viewArgName = SocialWebChromeClient.PpX("")
            viewExtraKey = SocialWebChromeClient.PpX("")
            platformValue = SocialWebChromeClient.PpX("")
            bundleKey = SocialWebChromeClient.PpX("")
            invalidUrlSuffix = SocialWebChromeClient.PpX("")
            urlExtraKey = SocialWebChromeClient.PpX("")
            deviceKey = SocialWebChromeClient.PpX("")
        }

        // Requests focus for the touched view on press or release.
        @JvmStatic
        fun requestFocusOnTouch(view: View, motionEvent: MotionEvent): Boolean {
            val action = motionEvent.action
            // Only a press or release on a view that lacks focus moves focus to it. Returning
            // false leaves the event unconsumed, so the WebView still handles the touch itself.
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
                view.requestFocus()
            }
            return false
        }
        /**
         * A blank URL and a URL that URLUtil.isNetworkUrl rejects (anything not http or https)
         * both throw IllegalArgumentException before an Intent exists. The AppView goes in as its
         * ordinal, not the enum.
         */
        private fun createIntent(context: Context, url: String, pgId: String?, appView: AppView): Intent {
            if (TextUtil.isBlank(url)) {
                throw IllegalArgumentException(emptyUrlMessage)
            } else if (URLUtil.isNetworkUrl(url)) {
                val intent = Intent(context, ExternalLinkActivity::class.java)
                intent.putExtra(urlExtraKey, url)
                intent.putExtra(bundleKey, buildLaunchExtras(context, pgId))
                intent.putExtra(viewExtraKey, appView.ordinal)
                return intent
            } else {
                throw IllegalArgumentException(invalidUrlPrefix + url + invalidUrlSuffix)
            }
        }
        /**
         * The callerKey entry is written only when pgId is non-null. The other six entries are
         * always present. The SDK level is stored as text, so API level 33 becomes "33".
         */
        private fun buildLaunchExtras(context: Context, pgId: String?): Bundle {
            val bundle = Bundle()
            if (pgId != null) {
                bundle.putString(callerKey, pgId)
            }
            bundle.putString(clientKey, clientValue)
            bundle.putString(packageNameKey, context.getApplicationContext().getPackageName())
            bundle.putString(deviceModelKey, DeviceIdentityBase.buildDeviceModel())
            bundle.putString(deviceKey, ActivityIntentHelper.getDeviceIdentifier(context))
            bundle.putString(platformKey, platformValue)
            bundle.putString(sdkVersionKey, Build.VERSION.SDK_INT.toString())
            return bundle
        }

        /**
         * The session key is added after createIntent has validated the URL, so a bad URL throws
         * before anything is added or started.
         */
        fun startActivity(activityContext: Activity, uri: String, pgId: String? = null, eventUiView: AppView, netflixActivitySessionKey: String) {
            val createIntent = createIntent(activityContext, uri, pgId, eventUiView)
            NetflixActivity.Companion.addNetflixActivitySessionKey(createIntent, netflixActivitySessionKey)
            activityContext.startActivity(createIntent)
        }
        init {
            initStrings(false)
        }
    }

    /**
     * Forwards page console output to the debug log as message, line number and source joined by
     * the two separators.
     */
    class ExternalWebClient : WebChromeClient() {
        companion object {
            private lateinit var logTag: String
            private lateinit var consoleMessageArgName: String
            private lateinit var lineSeparator: String
            private lateinit var sourceSeparator: String

            // Loads the string table used by the console client.
            @JvmStatic
            fun initStrings(z: Boolean) {
                if (z) {
                    initStrings(false)
                }
                lineSeparator = SocialWebChromeClient.PpX("")
                logTag = SocialWebChromeClient.PpX("")
                sourceSeparator = SocialWebChromeClient.PpX("")
                consoleMessageArgName = SocialWebChromeClient.PpX("")
            }
            init {
                initStrings(false)
            }
        }
        /**
         * Returning true tells the WebView the message was handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(logTag, consoleMessage.message() + lineSeparator + consoleMessage.lineNumber() + sourceSeparator + consoleMessage.sourceId())
            return true
        }
    }

    /**
     * An inner class, so it reads the activity's current intent and calls its render-session and
     * visibility methods.
     */
    inner class ExternalWebViewClient : WebViewClient() {
        /**
         * historyPending is set by clearHistory and reset after the first finished page whose
         * original URL differs from lastOriginalUrl.
         */
        private var historyPending = false
        private var lastOriginalUrl: String? = null

        /**
         * Existing query parameters stay in the URL, and appendQueryParameter adds another pair
         * even when a key is already present. Each value is read with getString.
         */
        fun addParametersToUrl(url: String, bundle: Bundle): String {
            val buildUpon = Uri.parse(url).buildUpon()
            val keySet = bundle.keySet()
            for (key in keySet) {
                buildUpon.appendQueryParameter(key, bundle.getString(key))
            }
            return buildUpon.build().toString()
        }

        /**
         * This does not clear anything right away. It only arms onPageFinished, so the clear
         * happens after the next page is actually in the WebView.
         */
        fun clearHistory() {
            this.historyPending = true
        }

        /**
         * Compares scheme and host, ignoring case, with the activity's current urlExtraKey extra.
         * A missing extra or a launch URL without a host gives false. For example, an HTTPS launch
         * on Host.Example matches an HTTPS request on host.example, but not the same host over
         * plain HTTP. The port is not compared.
         */
        private fun isLaunchOrigin(uri: Uri): Boolean {
            val launchUri = Uri.parse(intent.getStringExtra(urlExtraKey) ?: return false)
            val launchHost = launchUri.host ?: return false
            return launchHost.equals(uri.host, ignoreCase = true) && launchUri.scheme.equals(uri.scheme, ignoreCase = true)
        }

        override fun onLoadResource(webView: WebView, url: String) {
            super.onLoadResource(webView, url)
        }

        override fun onPageFinished(webView: WebView, url: String) {
            val originalUrl = webView.getOriginalUrl()
            // Clearing only when the original URL has changed keeps the new page in history and
            // drops the earlier ones, so Back cannot return to them. A first load starts with
            // lastOriginalUrl null, so it always counts as changed.
            if (this.historyPending && !TextUtil.isEqual(this.lastOriginalUrl, originalUrl)) {
                webView.clearHistory()
                this.historyPending = false
            }
            this.lastOriginalUrl = originalUrl
            // Every finished page shows the WebView and reports Success, including pages reached
            // by later navigation.
            setWebViewVisibility(true)
            endRenderNavigationLevelSession(RenderCompletionReason.Success)
            super.onPageFinished(webView, url)
        }

        /**
         * The legacy error callback, handled the same way as the request-based overload except
         * that it does not write to the log.
         */
        @Deprecated("Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            // Once the activity is finishing or destroyed, the error is neither reported nor used
            // to end the render session.
            if (!ActivityUtils.isActivityFinishedOrDestroyed(this@ExternalLinkActivity)) {
                CrashHandlerInstaller.reportException(Throwable(ExternalWebViewClientStrings.errorMessagePrefix + failingUrl + ExternalWebViewClientStrings.errorSeparator + errorCode + ExternalWebViewClientStrings.errorCodeSeparator + description))
                endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            // Builds the message as prefix, URL, separator, error code, separator and description.
            // It is logged, reported as a Throwable, and then the session ends as Failed.
            if (!ActivityUtils.isActivityFinishedOrDestroyed(this@ExternalLinkActivity)) {
                val message = ExternalWebViewClientStrings.errorMessagePrefix + webResourceRequest.getUrl() + ExternalWebViewClientStrings.errorSeparator + webResourceError.errorCode + ExternalWebViewClientStrings.errorCodeSeparator + webResourceError.description
                Log.errorFormat(ExternalWebViewClientStrings.resourceLogTag, ExternalWebViewClientStrings.resourceLogFormat, message)
                CrashHandlerInstaller.reportException(Throwable(message))
                endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        override fun onReceivedHttpError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceResponse: WebResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
            // No main-frame check and no activity-state check is made here, so an HTTP error on
            // any resource the page requests ends the render session as Failed.
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            Log.i(ExternalWebViewClientStrings.pageLogTag, ExternalWebViewClientStrings.statusCodePrefix + webResourceResponse.statusCode)
        }

        // Reloads each navigation to the launch URL's origin with the launch extras appended as query parameters.
        override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
            // Without the launch Bundle or a request, the method returns false and the WebView
            // follows the link unchanged.
            val bundleExtra = intent.getBundleExtra(ExternalWebViewClientStrings.bundleKey)
            if (bundleExtra != null && webResourceRequest != null) {
                try {
                    val url = webResourceRequest.getUrl()
                    // Links to another scheme or host load normally, without the extras.
                    if (!isLaunchOrigin(url)) {
                        return false
                    }
                    // Returning true after the manual load stops the WebView from also loading the
                    // bare URL.
                    webView?.loadUrl(addParametersToUrl(url.toString(), bundleExtra))
                    return true
                } catch (e: Exception) {
                    Log.e(ExternalWebViewClientStrings.pageLogTag, ExternalWebViewClientStrings.loadFailedMessage)
                    return false
                }
            }
            return false
        }
    }

    /**
     * A private object, so its init block runs initStrings on first access. Every key the web view
     * client reads is therefore set before use.
     */
    private object ExternalWebViewClientStrings {
        lateinit var bundleArgName: String
        lateinit var bundleKey: String
        lateinit var descriptionArgName: String
        lateinit var errorArgName: String
        lateinit var errorCodeSeparator: String
        lateinit var errorMessagePrefix: String
        lateinit var errorSeparator: String
        lateinit var failingUrlArgName: String
        lateinit var loadFailedMessage: String
        lateinit var pageLogTag: String
        lateinit var requestArgName: String
        lateinit var resourceLogFormat: String
        lateinit var resourceLogTag: String
        lateinit var responseArgName: String
        lateinit var statusCodePrefix: String
        lateinit var urlArgName: String
        lateinit var urlCheckMessage: String
        lateinit var viewArgName: String

        // Loads the string table used by the web view client.
        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            loadFailedMessage = SocialWebChromeClient.PpX("")
            statusCodePrefix = SocialWebChromeClient.PpX("")
            errorSeparator = SocialWebChromeClient.PpX("")
            bundleKey = SocialWebChromeClient.PpX("")
            errorArgName = SocialWebChromeClient.PpX("")
            errorCodeSeparator = SocialWebChromeClient.PpX("")
            resourceLogTag = SocialWebChromeClient.PpX("")
            responseArgName = SocialWebChromeClient.PpX("")
            requestArgName = SocialWebChromeClient.PpX("")
            urlCheckMessage = SocialWebChromeClient.PpX("")
            viewArgName = SocialWebChromeClient.PpX("")
            failingUrlArgName = SocialWebChromeClient.PpX("")
            descriptionArgName = SocialWebChromeClient.PpX("")
            bundleArgName = SocialWebChromeClient.PpX("")
            pageLogTag = SocialWebChromeClient.PpX("")
            resourceLogFormat = SocialWebChromeClient.PpX("")
            urlArgName = SocialWebChromeClient.PpX("")
            errorMessagePrefix = SocialWebChromeClient.PpX("")
        }
        init {
            initStrings(false)
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    /**
     * Assigned only at the end of a successful onCreate. Every other method reads it, so none of
     * them can run before onCreate finishes.
     */
    lateinit var binding: ExternalWebBinding
    /**
     * Stays null until onStart first calls loadUrl. onStart checks for null to load only once, and
     * onNewIntent's clearHistory call is skipped while it is null.
     */
    @JvmField
    var webViewClient: ExternalWebViewClient? = null
    /**
     * Mirrors which flipper child is showing. It starts false, matching a hidden WebView.
     */
    @JvmField
    var webViewVisible = false

    /**
     * The stored ordinal is mapped back by index. A missing extra reads as -1, and getOrNull turns
     * -1 or any out-of-range value into null, so AppView.webView is used instead.
     */
    override fun getUiScreen(): AppView {
        return AppView.values().getOrNull(getIntent().getIntExtra(SocialWebChromeClient.PpX(""), -1)) ?: AppView.webView
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    /**
     * Sets up both clients and the touch listener before the first loadUrl, so the first page's
     * callbacks already reach the new ExternalWebViewClient.
     */
    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        val settings = binding.webView.getSettings()
        AchievementState.applySettings(settings)
        binding.webView.setWebChromeClient(ExternalWebClient())
        val client = ExternalWebViewClient()
        webViewClient = client
        binding.webView.setWebViewClient(client)
        // Arms the history clear for the first page, so Back after it finishes leaves the activity
        // instead of stepping into an empty history.
        client.clearHistory()
        binding.webView.setOnTouchListener({ view: View, motionEvent: MotionEvent -> requestFocusOnTouch(view, motionEvent)
        })
        val message = SocialWebChromeClient.PpX("") + url
        Log.i(SocialWebChromeClient.PpX(""), message)
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // canGoBackOrForward(-1) asks whether there is one step back. If there is, Back moves
        // within the page history; otherwise the activity handles Back normally.
        if (!binding.webView.canGoBackOrForward(-1)) {
            super.onBackPressed()
        } else {
            binding.webView.goBack()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Remote debugging of web contents is turned on only for debuggable builds.
        if (DebugUtils.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val root = getLayoutInflater().inflate(R.layout.external_web, null, false)
        // missingId always holds the id currently being looked up, so a failed lookup leaves the
        // first child that was not found for the exception message. For example, a missing flipper
        // leaves R.id.flipper.
        var missingId : Int = R.id.centered_logo

        val imageView = ViewBindings.findChildViewById<ImageView>(root, missingId)
        if (imageView != null) {
            // The layout root must be a LinearLayout, or this cast throws before any other child
            // is looked up.
            val linearLayout = root as LinearLayout
            missingId = R.id.externalWebView

            val webView = ViewBindings.findChildViewById<WebView>(root, missingId)
            if (webView != null) {
                missingId = R.id.flipper

                val safeViewFlipper = ViewBindings.findChildViewById<SafeViewFlipper>(root, missingId)
                if (safeViewFlipper != null) {
                    missingId = R.id.web_toolbar

                    val toolbar = ViewBindings.findChildViewById<Toolbar>(root, missingId)
                    if (toolbar != null) {
                        binding = ExternalWebBinding(linearLayout, imageView, linearLayout, webView, safeViewFlipper, toolbar)
                        setContentView(binding.rootView)
                        // The toolbar's navigation button goes straight to the default back
                        // handling, skipping the WebView-history step in onBackPressed.
                        binding.webToolbar.setNavigationOnClickListener { _ ->
                            super.onBackPressed()
                        }
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The resource name of that id
        // ends the NullPointerException message.
        val resourceName = root.getResources().getResourceName(missingId)
        throw NullPointerException(SocialWebChromeClient.PpX("") + resourceName)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.w(SocialWebChromeClient.PpX(""), SocialWebChromeClient.PpX(""))
        val url = intent.getStringExtra(SocialWebChromeClient.PpX(""))
        // An intent without the extra is ignored, and the current page and intent stay as they
        // are.
        if (url != null) {
            // A non-network URL is logged and dropped before setIntent, so later same-origin
            // checks keep using the old intent's extras.
            if (!URLUtil.isNetworkUrl(url)) {
                val message = SocialWebChromeClient.PpX("") + url + SocialWebChromeClient.PpX("")
                Log.e(SocialWebChromeClient.PpX(""), message)
                return
            }
            // Replacing the intent changes what isLaunchOrigin and shouldOverrideUrlLoading read,
            // so the new URL's origin and Bundle apply from now on.
            setIntent(intent)
            // Hides the WebView until onPageFinished shows it again for the new page.
            setWebViewVisibility(false)
            // Arms the history clear again, so Back cannot return to the previous URL's pages once
            // the new one finishes.
            webViewClient?.clearHistory()
            binding.webView.loadUrl(url)
        }
    }

    override fun onStart() {
        super.onStart()
        val intent = getIntent()
        // A null intent is logged and finishes the activity. A missing URL extra returns early
        // without finishing. A non-network URL is logged and also reaches finish.
        if (intent != null) {
            val stringExtra = intent.getStringExtra(SocialWebChromeClient.PpX(""))
            if (stringExtra == null) {
                return
            }
            if (URLUtil.isNetworkUrl(stringExtra)) {
                // Loaded once: a later start keeps the page and its history.
                if (webViewClient == null) loadUrl(stringExtra)
                return
            }
            val message = SocialWebChromeClient.PpX("") + stringExtra + SocialWebChromeClient.PpX("")
            Log.e(SocialWebChromeClient.PpX(""), message)
        } else {
            Log.w(SocialWebChromeClient.PpX(""), SocialWebChromeClient.PpX(""))
        }
        // Reached only by the two failure paths above, since every other path returns first.
        finish()
    }

    fun setWebViewVisibility(visible: Boolean) {
        // Acts only when the requested state differs from webViewVisible, so repeated calls with
        // the same value do nothing. The log records the state before the change.
        if (visible != this.webViewVisible) {
            val message = SocialWebChromeClient.PpX("") + this.webViewVisible
            Log.d(SocialWebChromeClient.PpX(""), message)
            // Each real change moves the flipper one child forward, and the flag below is flipped
            // to match.
            binding.flipper.showNext()
            this.webViewVisible = !this.webViewVisible
        }
    }
}
