/*
 * Builds app-wide dependencies from a Context. The config and game context are created at
 * construction, while platform and client are built lazily on first read. Reading client also
 * builds platform, because the client factory needs the platform's services.
 */
package com.netflix.common.di

import android.content.Context
import com.netflix.common.ClientConfig
import com.netflix.common.client.Client
import com.netflix.common.client.ClientFactory
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.EventSender
import com.netflix.nfgsdk.internal.GameAppContext

class AppDependencies(context: Context) {

    /**
     * Holding the application context keeps an Activity passed in from being retained.
     */
    private val appContext = context.applicationContext
    private val clientConfig = ClientConfig()
    private val gameAppContext = GameAppContext(appContext, EventSender.getInstance())
    val platform: NetflixPlatform by lazy { NetflixPlatformProvider.createNetflixPlatform(gameAppContext) }
    val client: Client by lazy {
        val services = platform.services()
        ClientFactory.create(appContext, clientConfig, services)
    }
}
