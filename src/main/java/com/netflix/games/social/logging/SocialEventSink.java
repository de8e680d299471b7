/*
 * Declares logging hooks for social events, presence, profiles, players, requests and actions,
 * several as overloads taking a timestamp, a reason and an optional Error. The static helpers are
 * short forms of the four- and five-argument overloads that pass null for the trailing arguments,
 * so implementations must accept null there.
 */
package com.netflix.games.social.logging;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.social.PresenceInfoResult;
import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.List;
import java.util.Map;

public interface SocialEventSink {
    void logEvent(String eventType);
    void logEvent(String str, String str2);
    void logEvent(final long timestamp, final String reason, String str, com.netflix.games.Error error);
    /**
     * Passes null for both str and error, so a caller supplies only the time and reason.
     */
    static void logEvent(SocialEventSink sink, long timeMillis, String str) {
        sink.logEvent(timeMillis, str, null, null);
    }
    void logPresence(String str);
    void logPresence(String str, String str2);
    void logPresence(final long timestamp, final String reason, String str, com.netflix.games.Error error);
    /**
     * Same short form for presence: only timeMillis and str are forwarded, with the other two
     * arguments null.
     */
    static void logPresence(SocialEventSink sink, long timeMillis, String str) {
        sink.logPresence(timeMillis, str, null, null);
    }
    void logPresenceResult(final NetflixResult<Map<String, PresenceInfoResult>> result, final long timestamp, final String reason);
    void logPlayers(String str, List<SocialPlayerEntry> players);
    void logResult(String str, NetflixResult<String> result, long timestamp, String reason, String str2);
    void logResult(final NetflixResult<List<Profile>> result, final long timestamp, final String reason);
    /**
     * Because the first argument is a String, this forwards to the five-argument logResult taking
     * NetflixResult<String>, the raw netflixResult going through unchecked and the last string set
     * to null.
     */
    static void logResult(SocialEventSink sink, String str, NetflixResult netflixResult, long timeMillis, String str2) {
        sink.logResult(str, netflixResult, timeMillis, str2, null);
    }
    void logProfiles(final NetflixResult<List<Profile>> result, final long timestamp, final String reason);
    void logRequest(String str);
    void logRequest(String str, String str2);
    void logAction(String str);
    void logMessage(String str);
    void recordEvent(final String eventType);
    void recordEvent(final long timestamp, final String reason, String str, com.netflix.games.Error error);
    /**
     * Short form of the four-argument recordEvent, with null for str and error.
     */
    static void recordEvent(SocialEventSink sink, long timeMillis, String str) {
        sink.recordEvent(timeMillis, str, null, null);
    }
    void recordEvent(String str, PresenceStatus status);
    void recordEvent(String str, String str2);
    void recordEvent(List<String> list, String str);
}
