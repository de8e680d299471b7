/*
 * Static helpers for the achievements feature. They check the feature flag through the platform's
 * agent registry, give the time and new ids, and parse RFC 3339 timestamps, reporting failed
 * parses through an EventReporter. They also test timestamp age and progress points against fixed
 * limits. All state lives in the companion, including one date formatter that every parse shares.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.events.EventReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Utilities for the achievements feature flag, dates, ids and thresholds.
 */
internal class AchievementUtil {

    companion object {

        // data and times
        private val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        /**
         * utils - environment
         */
        fun isFeatureEnabled(): Boolean {
            return checkGameFeature()
        }

        /**
         * Any missing link gives false: no platform, no agent, an agent of another type, or null
         * flags. The result is logged only when an agent is found.
         */
        private fun checkGameFeature(): Boolean {
            val netflixPlatform = NetflixPlatformProvider.netflixPlatformProperty
            var featureEnabled = false
            val agent = netflixPlatform?.agentRegistry?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                val featureFlags = (agent as? GameFeaturesAgent)?.featureFlags
                featureEnabled = featureFlags?.isEnabled ?: false
                Log.d(TAG, "isFeatureEnabled $featureEnabled")
            }
            return featureEnabled
        }

        /**
         * utils - date and time
         */
        fun toDate(time: Long) = Date(time)
        fun now(): Long = Clock.now()

        fun convertRfc3339ToUnixTime(
            timestamp: String,
            actionType: AchievementActionType,
            traceId: String,
            eventReporter: EventReporter
        ): Long {
            // The 'Z' in the pattern is a literal, so the zone of the shared formatter is set to
            // UTC before each parse so the time is read as UTC.
            rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // "1970-01-01T00:00:00.000Z"
                rfc3339Format.parse(timestamp).time
            } catch (e: Exception) {
                Log.e(TAG, "convertRfc3339ToUnixTime exception $timestamp", e)
                // The failure is reported as ERROR_INTERNAL with 0 and null for the last
                // arguments, and a fixed fallback is returned instead of throwing.
                eventReporter.report(Status.ERROR_INTERNAL, actionType, 0, traceId, e, null)
                // fallback value when the timestamp can't be parsed
                1689231600000L
            }
        }

        /**
         * utils - math
         */
        fun newId(): String = UUID.randomUUID().toString()

        /**
         * A null timestamp counts as not old. The test is inclusive, so exactly 259,200,000 ms ago
         * returns true.
         */
        fun isOlderThanThreeDays(timestamp: Long?): Boolean {
            return timestamp?.let {
                (now() - timestamp) >= THREE_DAYS_MILLIS
            } == true
        }

        /**
         * The test is inclusive: 10 points meets the threshold and 9 does not.
         */
        fun meetsThreshold(progressPoints: Int): Boolean {
            return progressPoints >= ACHIEVEMENT_THRESHOLD
        }

        const val THREE_DAYS_MILLIS = 1000L * 60 * 60 * 24 * 3
        const val ACHIEVEMENT_THRESHOLD = 10

        private const val TAG = "nf_achievementUtil"
    }
}
