/*
 * The SDK's language manager (AppLanguageManager) at the app's start, once a set of excluded
 * locales has been stored.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.mediaclient.util.l10n.LocaleContextWrapper
import com.netflix.mediaclient.util.l10n.UserLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class AppLanguageManagerTest {
    @Test
    fun aStoredExclusionKeepsTheChosenLocaleAtStart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        SharedPrefs.putStringSet(context, setOf("de"))
        // The user's French, as read back from the stored choice; no language set yet this run.
        AppLanguageManager.cachedLocale = UserLocale("fr")
        AppLanguageManager.currentLocale = null

        AppLanguageManager(context)
        // The SDK's screens still show in French.
        assertEquals("fr", LocaleContextWrapper.wrap(context).resources.configuration.locales[0].language)
        AppLanguageManager.cachedLocale = null
        AppLanguageManager.currentLocale = null
    }
}
