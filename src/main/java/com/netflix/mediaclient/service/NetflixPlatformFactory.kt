/*
 * Assembles a new platform instance on each call by constructing its agents, each given the
 * platform client context and a list of agent ids, and wiring the dependencies some of them share.
 * A single HttpClientFactory backs both the network session and the cache agent, the config agent
 * depends on the network session, and the user agent notifies a listener that holds the config
 * agent. All 17 agents go into one list handed to NetflixPlatformImpl along with an empty list and
 * an activity-lifecycle tracker. Only after that object exists does the messaging agent receive
 * its collector from the platform's agent registry.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.devicecheck.AccountSession

import app.diagnostics.DiagnosticsAgent

import app.events.MetricsAgent
import app.events.MetricsConfig

import app.logging.DeviceAgent
import logging.DeviceInfoFactory

import app.platform.NetflixPlatformAgent

import app.platform.agent.NetflixAgent
import app.platform.agent.ProfileAgent

import app.session2.AgentManager

import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.crypto.DrmErrorManager
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.config.ConfigLoginListener
import com.netflix.mediaclient.service.user.GameUserManagerImpl
import com.netflix.mediaclient.service.user.UserAgentImpl

import com.netflix.nfgsdk.internal.PlatformClientContext

import drm.widevine.HttpClientFactory

import cache.CacheAgent

import kotlinx.coroutines.Dispatchers

import endpoint.ServiceEndpoint

import store.CacheStore

import preferences.PreferenceStore

/**
 * Builds the NetflixPlatform implementation together with its agents.
 */
@StabilityInferred(parameters = 0)
object NetflixPlatformFactory {

    /**
     * Empty, and also passed to the device-auth and MSL agents, so those three agents receive no
     * ids.
     */
    val deviceAgentIds = emptyList<String>()
    /**
     * Empty list handed to the ServiceEndpoint.
     */
    val executorAgentIds = emptyList<String>()
    /**
     * Each list from here down holds one entry produced by decryptString during object
     * initialization, so these decodes run once, when the factory is first accessed.
     */
    val networkAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val cacheAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val userAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val sessionAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val userSessionIds = listOf(NetflixPlatformProvider.decryptString(""))
    val apiAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val profileAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    /**
     * Shared by NetflixAgent and GameFeaturesAgent.
     */
    val accountAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val localeAgentIds = listOf(NetflixPlatformProvider.decryptString(""))
    val metricsAgentIds = listOf(NetflixPlatformProvider.decryptString(""))

    @Synchronized
    fun createNetflixPlatform(platformClient: PlatformClientContext, clLogger: ClLogger): NetflixPlatformImpl {
        // Written only while Log is enabled.
        Log.debug(
            NetflixPlatformProvider.decryptString(""),
            NetflixPlatformProvider.decryptString(""),
        )

        val appContext: Context = platformClient.getAppContext()
        val deviceInfo = DeviceInfoFactory.create(appContext)

        // The !! throws NullPointerException if DeviceInfoFactory.create returned null, aborting
        // the build before any agent exists.
        val deviceAgent = DeviceAgent(platformClient, deviceInfo!!, deviceAgentIds)
        // Preferences are opened on appContext, the same context later checked for
        // activity-lifecycle registration.
        val gtaAgent = ServiceEndpoint(platformClient, executorAgentIds, PreferenceStore(appContext))
        // This one client is shared by the network session and the cache agent.
        val httpClient = HttpClientFactory(platformClient.getAppContext(), CacheStore())
        // Dispatcher given to the network session; the API agent gets Dispatchers.IO for both of
        // its last two arguments as well.
        val scheduler = kotlinx.coroutines.Dispatchers.IO
        val networkAgent = AccountSession(platformClient, networkAgentIds, httpClient, scheduler)
        val cacheAgent = CacheAgent(platformClient, httpClient, cacheAgentIds)
        // The SDK config waits for the network session, which sets up the GraphQL client it fetches with.
        val configAgent = ConfigAgent(platformClient, listOf(networkAgent))
        // The user agent reads the device's ESN from the device-auth agent and its users' credentials from the MSL agent.
        val deviceAuthAgent = DeviceAuthAgent(platformClient, deviceAgentIds, clLogger, DrmErrorManager())
        val mslAgent = MslAgent(platformClient, deviceAgentIds, clLogger)
        val userAgent = UserAgentImpl(platformClient, userAgentIds, clLogger)
        // A login or a changed profile fetches the SDK config again.
        userAgent.addListener(ConfigLoginListener(configAgent))
        val analyticsAgent = DiagnosticsAgent(platformClient, sessionAgentIds)
        // Receives the already built userAgent and configAgent, so it must be constructed after
        // both.
        val gameUserManager = GameUserManagerImpl(platformClient, userSessionIds, clLogger, userAgent, configAgent)
        val gamesUserAgent = NetflixAgent(platformClient, accountAgentIds)
        val gameFeaturesAgent = GameFeaturesAgent(platformClient, accountAgentIds, clLogger)
        val gamesApiAgent = AgentManager(
            platformClient,
            apiAgentIds,
            kotlinx.coroutines.Dispatchers.IO,
            kotlinx.coroutines.Dispatchers.IO,
        )
        val gameProfileAgent = ProfileAgent(platformClient, profileAgentIds)
        val sessionManagerAgent = NetflixPlatformAgent(platformClient, localeAgentIds)
        // Push onboarding fetches the game's Firebase credentials with the network session's GraphQL client.
        val messagingAgent = MessagingOnboardingAgent(platformClient, listOf(networkAgent.getAgentName()), clLogger)
        val metricsAgent = MetricsAgent(
            platformClient,
            metricsAgentIds,
            MetricsConfig(true, 1000L, false, false),
        )

        // List order differs from construction order: messagingAgent is built before metricsAgent
        // but listed after it.
        val agents = listOf<Agent>(
            deviceAgent,
            gtaAgent,
            networkAgent,
            cacheAgent,
            configAgent,
            deviceAuthAgent,
            mslAgent,
            userAgent,
            analyticsAgent,
            gameUserManager,
            gamesUserAgent,
            gameFeaturesAgent,
            gamesApiAgent,
            gameProfileAgent,
            sessionManagerAgent,
            metricsAgent,
            messagingAgent,
        )

        // If appContext is not an Application, the tracker is still passed in but never registered
        // for activity callbacks. The messaging agent's collector is set from agentRegistry only
        // after the constructor returns, so it is unset while the platform is being constructed.
        return NetflixPlatformImpl(
            platformClient,
            agents,
            emptyList(),
            AppVisibilityTracker().also { (appContext as? Application)?.registerActivityLifecycleCallbacks(it) },
        ).also { messagingAgent.collector = it.agentRegistry }
    }
}
