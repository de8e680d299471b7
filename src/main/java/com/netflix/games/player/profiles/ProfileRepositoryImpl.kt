/*
 * Looks up profiles and changes the current profile's preferred language through the profile
 * requests, and fans profile updates out to the registered handlers. A language change that fails
 * for want of network is queued in the OfflineLanguageRequestProcessor, which sends it again
 * later; the caller then gets back the language it asked for.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.MetricLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.ProfilesRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguageRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetLanguageRequest

internal class ProfileRepositoryImpl(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    services: PlatformServices,
    private val logger: ClLogger,
    private val metric: MetricLogger,
) : ProfileRepository {
    private val events = ProfileEventDispatcher()

    private val offlineQueue = OfflineLanguageRequestProcessor(
        services.getPreferenceStore(),
        userAgent,
        object : OfflineLanguageRequestProcessor.ClearSender {
            override suspend fun clear() = mutationResult(ResetPreferredLanguageRequest(userAgent).resetPreferredLanguage())
        },
        object : OfflineLanguageRequestProcessor.LanguageSetter {
            override suspend fun setLanguage(language: String) =
                mutationResult(SetLanguageRequest(userAgent, language).setLanguage())
        },
    )

    override suspend fun getProfiles(profileIds: Set<String>): NetflixResult<Map<String, ProfileResult>> =
        ProfilesRequest(userAgent, profileIds.toList()).fetchProfiles()

    override suspend fun setPreferredLanguage(language: String): NetflixResult<String> =
        queueWhenOffline(SetLanguageRequest(userAgent, language).setLanguage(), language) { guid ->
            offlineQueue.enqueue(language, guid)
        }

    override suspend fun resetPreferredLanguage(): NetflixResult<String> =
        queueWhenOffline(ResetPreferredLanguageRequest(userAgent).resetPreferredLanguage(), "") { guid ->
            offlineQueue.clearLanguage(guid)
        }

    override fun registerEventHandler(handler: ProfileEventHandler) = events.addHandler(handler)

    override fun unregisterEventHandler(handler: ProfileEventHandler) = events.removeHandler(handler)

    /**
     * A success tells the handlers of the profile's new language; a network failure (-7) queues
     * the change for the current profile and answers with the language asked for.
     */
    private fun queueWhenOffline(
        result: NetflixResult<String>,
        language: String,
        enqueue: (profileGuid: String) -> Unit,
    ): NetflixResult<String> {
        val guid = userAgent.currentProfileGuid
        if (result.error?.code == NETWORK_ERROR && guid != null) {
            enqueue(guid)
            offlineQueue.processQueuedRequests()
            return NetflixResult.withData(language)
        }
        result.data?.let { updated ->
            userAgent.currentProfile?.let { current ->
                current.ucid?.let { events.dispatchProfileUpdated(Profile(it, current.fullHandle)) }
            }
            userAgent.setPreferredLanguage(updated)
        }
        return result
    }

    private fun mutationResult(result: NetflixResult<String>): OfflineLanguageRequestProcessor.MutationResult =
        when {
            result.data != null -> OfflineLanguageRequestProcessor.MutationResult.SUCCESS
            result.error?.code == NETWORK_ERROR -> OfflineLanguageRequestProcessor.MutationResult.INTERRUPT
            else -> OfflineLanguageRequestProcessor.MutationResult.FAILURE
        }

    private companion object {
        const val NETWORK_ERROR = -7
    }
}
