package app.social

import app.strings2.AbstractNamedKey

object SocialWebViewProvider : AbstractNamedKey("nf_FakeSocialWebView") {
    // Creates the shared SocialWebView on first use, checking again under the lock.
    @JvmStatic
    fun getInstance(): SocialWebView {
        synchronized(this) {
            // The inner lock is on the same monitor already held, so it adds no further exclusion.
            return SocialWebView.instance ?: synchronized(this) {
                SocialWebView.instance ?: SocialWebView().also { SocialWebView.instance = it }
            }
        }
    }

}
