/*
 * Answers profile queries by combining the cached state in a ProfileStore with calls to a
 * ProfileService. The current-profile lookup runs synchronously and returns a NetflixResult. Any
 * failure of that lookup is also sent as a CurrentProfileGetError analytics event. The profile
 * list lookup and both language operations launch coroutines, pass the service outcome through
 * ApiHelpers.applyResult, and deliver the result to the callback on the main dispatcher. A
 * returned language is written back to the profile repository before the callback fires.
 */
package netflix.profiles

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netflix.api.ApiHelpers
import netflix.api.ClientLogger
import netflix.api.LoggingApi
import netflix.outcome.DefaultLogger
import netflix.outcome.Outcome
import netflix.outcome.Outcomes
import netflix.time.TimeProvider

/**
 * Being a CoroutineScope built on the constructor-supplied coroutineContext, every launch in this
 * class runs in that context.
 */
class ProfilesClientImpl(
    private val profileStore: ProfileStore,
    private val profileService: ProfileService,
    logger: DefaultLogger,
    tag: String,
    override val coroutineContext: CoroutineContext
) : ProfilesApi, CoroutineScope, LoggingApi {
    /**
     * Exposes the injected DefaultLogger as the ClientLogger that LoggingApi and the ApiHelpers
     * calls below use.
     */
    override val logger: ClientLogger = logger

    override val tag: String
        get() = "ProfilesClientImpl"

    override fun applyResult(function: Function1<*, *>?, result: NetflixResult<*>) =
        ApiHelpers.applyResult(this, result, function)

    override fun transformResult(outcome: Outcome<*>, transform: Function1<*, *>?) =
        ApiHelpers.transformResult(this, outcome, transform)

    private companion object


    override fun getCurrentProfile(): NetflixResult<ProfileInfo?> {
        ApiHelpers.log(this, "getCurrentProfile()")
        val profile: UserProfile? = profileStore.profileRepository.getCurrentProfile()
        val playerIdString = profileStore.playerId.asString()
        // A fresh random id for each call, used only by the failure event below.
        val tranactionId: String = UUID.randomUUID().toString()
        // Auth readiness is checked first, so an uninitialized platform reports -2 even when a
        // profile is cached. A profile that still needs the gate or menu shown counts as no
        // selection and gives -3.
        val profileResult : NetflixResult<ProfileInfo?> = if(!profileStore.auth.isReady) {
                            ApiHelpers.logError(profileStore, "getCurrentProfile() returned platform not initialized")
                            NetflixResult.withError(-2, "Platform not initialized")
            }else if ((profile != null && !profileStore.profileRepository.shouldShowProfileGateOrMenu())){
                NetflixResult.withData(ProfileInfo(profile.ucid,profile.fullHandle,profile.gamePreferredLanguage, ProfileAuth(profile.gamerProfileId, profile.gamerAccessToken, profileStore.eventMapper, profileStore.playerId, profileStore.idMapper, TimeProvider.clock)))
            }else {
                ApiHelpers.logError(profileStore, "getCurrentProfile() No profile was selected")
                NetflixResult.withError(-3, "No profile was selected");
            };

            // Only error results produce an event; ErrorCodes turns the numeric code into the
            // string stored in ErrorDetails.
            val error = profileResult.error
            if (error != null) {
                val event = CurrentProfileGetError(1L, null, tranactionId, ErrorType.profile,
                    ErrorDetails(error.message, ErrorCodes.getErrorString(error.code), false, null, null),
                    playerIdString)
                Logger.INSTANCE.logEvent(event)
            }

            return ApiHelpers.applyResult(this, profileResult);
        }
    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
                ApiHelpers.log(this, "getProfiles(playerIds=$playerIds, callback=$callback)")
                // Each raw string is parsed on its own into an Outcome, keeping the input order,
                // so one bad id doesn't stop the others from being parsed.
                val playerIds2 = ArrayList<Outcome<PlayerId>>(playerIds.size)
                for (item in playerIds)
                    playerIds2.add(PlayerId.mapper.map(item))

                // Collects all parsed ids into one outcome; the first failure wins
                var accumulator: Outcome<List<PlayerId>> = Outcome.Success(emptyList())
                // Walking backwards and prepending keeps the original order: for ids [x, y], y
                // gives [y], then x gives [x, y]. For [a, bad1, bad2], bad2 fails first, then bad1
                // replaces it, and a keeps that failure.
                val reverse_iterator = playerIds2.listIterator(playerIds2.size)
                while (reverse_iterator.hasPrevious()) {
                    val item = reverse_iterator.previous()
                    accumulator = when(item) {
                        is Outcome.Failure -> Outcome.Failure(item.value)
                        is Outcome.Success -> when (accumulator) {
                            is Outcome.Failure -> Outcome.Failure(accumulator.value)
                            is Outcome.Success -> Outcome.Success(listOf(item.value) + accumulator.value)
                        }
                    }
                }
                // Turning the list into a set collapses duplicate ids, so each one is requested
                // once.
                val playerIdSet = Outcomes.unwrap(accumulator).toSet()
                // Loading runs in this scope's context; only the callback is switched to the main
                // dispatcher.
                launch {
                    val profiles = ApiHelpers.applyResult(this@ProfilesClientImpl, profileService.loadProfiles(playerIdSet))
                    withContext(Dispatchers.Main) {
                        callback.onResult(profiles)
                    }
                }
        }
    override fun resetPreferredLanguage(callback: Callback<String>) {
                ApiHelpers.log(this, "resetPreferredLanguage")
            launch {
                // The resolved language is stored locally only when the result carries data.
                val languageResult = ApiHelpers.applyResult(this@ProfilesClientImpl, profileService.resolve())
                val language = languageResult.data
                // A failed result has no data, so the stored preference is left as it is, but the
                // callback still receives the result with its error.
                if(language != null)
                    profileStore.profileRepository.setPreferredLanguage(language)

                withContext(Dispatchers.Main) {
                    callback.onResult(languageResult)
                }

            }
        }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
            ApiHelpers.log(this, "setPreferredLanguage(preferredLanguage=$preferredLanguage")
            launch {
                // The language is stored only after the service sync returns it, so the local copy
                // follows the service's answer.
                val languageResult = ApiHelpers.applyResult(this@ProfilesClientImpl, profileService.sync(preferredLanguage))
                val language = languageResult.data
                if(language != null)
                    profileStore.profileRepository.setPreferredLanguage(language)

                withContext(Dispatchers.Main) {
                    callback.onResult(languageResult)
                }
            }

    }
}
