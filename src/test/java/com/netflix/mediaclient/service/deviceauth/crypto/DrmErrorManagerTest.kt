/*
 * Checks that a DRM failure time stored in preferences an hour before the test does not make
 * DrmErrorManager suppress a new get-key-request failure. The test writes that time under its
 * preference key and then expects shouldSuppress to return false.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class DrmErrorManagerTest {
    /** A DRM failure stored an hour ago, before the device rebooted, does not hide a new one. */
    @Test
    fun failureAfterRebootIsNotSuppressed() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // An hour before now in epoch milliseconds, the same clock that System.currentTimeMillis
        // reads.
        val anHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        PreferenceUtils.putLongPref(app, "nf_drm_last_error_timestamp", anHourAgo)
        assertFalse(DrmErrorManager.shouldSuppress(app, StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST))
    }
}
