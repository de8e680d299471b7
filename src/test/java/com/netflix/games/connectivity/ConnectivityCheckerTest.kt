/*
 * Builds ConnectivityChecker on Robolectric's ConnectivityManager shadow and changes the active
 * network step by step to see how isOnline, isCellular and isDataSaverEnabled answer. All steps
 * share one capabilities object, so each assertion sees every change made above it.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(SdkTestRunner::class)
class ConnectivityCheckerTest {
    @Test
    fun answersOnlineAndCellularAsTheActiveNetworkIs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val service: ConnectivityService = ConnectivityChecker(context)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // INTERNET alone still reads as offline; only after VALIDATED is added below does isOnline
        // turn true.
        assertFalse(service.isOnline())
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertTrue(service.isOnline())
        assertTrue(service.isCellular())
        // Clearing both the default-network flag and the active NetworkInfo reads as offline even
        // though the capabilities still hold INTERNET and VALIDATED.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(service.isOnline())
        assertFalse(service.isDataSaverEnabled())
    }
}
