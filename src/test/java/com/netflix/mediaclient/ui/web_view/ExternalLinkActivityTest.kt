/*
 * The external link screen keeps the page it shows when the player leaves it and comes back,
 * rather than going back to the page it was opened on.
 */
package com.netflix.mediaclient.ui.web_view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class ExternalLinkActivityTest {
    // The key the screen reads its link under.
    private val urlKey = SocialWebChromeClient.PpX("")

    @Test
    fun thePageShownStaysWhenTheScreenComesBack() {
        val launch = NetflixActivity.addNetflixActivitySessionKey(
            Intent(ApplicationProvider.getApplicationContext(), ExternalLinkActivity::class.java),
            NetflixActivitySessionKeyGenerator.generate("openHelp"),
        ).putExtra(urlKey, "https://help.example/one")
        val controller = Robolectric.buildActivity(ExternalLinkActivity::class.java, launch).setup()
        // The player follows a link on the page, leaves the screen and comes back.
        controller.get().binding.webView.loadUrl("https://help.example/one/next")
        controller.pause().stop().restart().resume()
        assertEquals("https://help.example/one/next", shadowOf(controller.get().binding.webView).lastLoadedUrl)
    }
}
