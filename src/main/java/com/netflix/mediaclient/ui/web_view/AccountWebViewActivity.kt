/*
 * Opens a web page on an account settings screen and gives the page's script a bridge to close
 * that screen. Callers use startActivity, which checks the URL, stores it under the "url" extra,
 * adds a session key and launches this activity.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils as TextChecks

class AccountWebViewActivity : ExternalLinkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page script reaches the bridge through the global name "nfandroid", for example calling
        // nfandroid.exit().
        binding.webView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    override fun getUiScreen() = AppView.accountSettings

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    /**
     * Exposed to the page's JavaScript as "nfandroid"; lets the page close this screen.
     */
    inner class ResponseToastJSBridge {
        /**
         * Without this annotation the method is not visible to page script.
         */
        @JavascriptInterface
        fun exit() {
            // Skips a repeat finish call when the page calls exit more than once.
            if (!isFinishing) {
                finish()
            }
        }
    }

    companion object : LogTag("AccountWebViewActivity") {
        private fun createIntent(context: Context, url: String): Intent {
            if (TextChecks.isEmpty(url)) {
                throw IllegalArgumentException("URL is empty!")
            }
            // Only http and https URLs pass; other schemes throw before any intent is built.
            if (!URLUtil.isNetworkUrl(url)) {
                throw IllegalArgumentException("Url $url is not a network URL!")
            }
            return Intent(context, AccountWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        }

        fun startActivity(activity: Activity, url: String, netflixActivitySessionKey: String) {
            val intent = createIntent(activity, url)
            // The key is added before launch so it travels with the intent.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }
}
