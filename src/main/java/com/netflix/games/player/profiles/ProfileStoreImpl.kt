/*
 * Builds the current-profile result from the UserAgent after checking platform initialization and
 * the profile gate. A successful profile wraps a LegacyProfileSourceImpl that carries the active
 * profile's legacy ID and token, so config checks and their reporting happen later, when those
 * values are read. Every error result is reported once through ErrorReporter under a fresh request
 * ID, together with the metrics string obtained at the start of the call.
 */
package com.netflix.games.player.profiles

import android.graphics.Color
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.logging.LogWriter
import com.netflix.games.logging.Loggable
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.metrics.MetricsProvider
import com.netflix.nfgsdk.internal.playeridentity.ErrorReporter
import java.lang.reflect.Method
import java.util.UUID

internal class ProfileStoreImpl(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val metrics: MetricsProvider,
    private val configAgent: SdkConfigAgent,
    logger: ClLogger,
    private val eventSink: LogWriter,
    override val tag: String = "ProfileStoreImpl",
) : Loggable, ProfileSource {

    /**
     * One reporter, built from the logger, is shared with every LegacyProfileSourceImpl this store
     * creates.
     */
    private val errorReporter = ErrorReporter(logger)
    override val logger: LogWriter get() = eventSink

    fun logWriter() = eventSink

    fun logTag(): String = tag

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        // get the current profile
        val activeProfile = userAgent.currentProfile

        // createMetrics() is resolved through the method cache and invoked reflectively
        val metricsString =
            try {
                // The Method is taken from the cache if present and otherwise resolved by name
                // with no parameter types; either way it is invoked on metrics and its result is
                // cast to String.
                val cached = MethodCache.lookup(-409921617)
                ((cached ?: MethodCache.resolve(
                    AndroidCharacter.getMirror('0').code + 224,
                    (Color.blue(0) + 61887).toChar(),
                    44 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    1139215200,
                    false,
                    "createMetrics",
                    arrayOf<Class<*>>(),
                )) as Method).invoke(metrics) as String
            } catch (e: Throwable) {
                // Reflective invocation wraps exceptions thrown by the target, so the cause is
                // rethrown when present to surface the original error.
                throw e.cause ?: e
            }
        val requestId = UUID.randomUUID().toString()

        val result: NetflixResult<CurrentProfile> =
            // check that the platform is initialized
            if (!platform.isInitialized()) {
                logError("getCurrentProfile() returned platform not initialized")
                NetflixResult.withError(ErrorCodes.Common.PLATFORM_NOT_INITIALIZED, "Platform not initialized")
            } else if (activeProfile != null && !userAgent.shouldShowProfileGateOrMenu()) {
                val ucid = activeProfile.ucid.orEmpty()

                // A new source is built on each call and holds the ID and token values read at
                // this moment.
                val source =
                    LegacyProfileSourceImpl(
                        gamerProfileId = activeProfile.gamerProfileId,
                        accessToken = activeProfile.gamerAccessToken,
                        errorReporter = errorReporter,
                        metricsProvider = metrics,
                        configAgent = configAgent,
                    )

                val profile =
                    LegacyCurrentProfile(
                        ucid = ucid,
                        fullHandle = activeProfile.fullHandle,
                        preferredLanguage = activeProfile.gamePreferredLanguage,
                        source = source,
                    )

                NetflixResult.withData(profile)
            } else {
                // no profile, or the profile gate is active
                logError("getCurrentProfile() No profile was selected")
                NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED, "No profile was selected")
            }

        // Only error results are reported here; this method makes no report on success.
        result.error?.let {
            errorReporter.reportError(requestId, metricsString, it)
        }
        return result
    }

    override fun setPreferredLanguage(value: String) {
        userAgent.setPreferredLanguage(value)
    }

    companion object
}
