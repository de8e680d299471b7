/*
 * Reports leaderboard traffic. A request is logged with its id, type and game app id. The matching
 * response is later logged under the same request id, with a status and an optional error code and
 * message. Failures are reported separately against a session id, with both the game error and the
 * throwable that caused it.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.error.model.GameError;

public interface LeaderboardReporter {

    /**
     * Reports a leaderboard request.
     * @param requestId request id
     * @param requestType type of request
     * @param gameAppId game application id
     */
    void reportRequest(
            String requestId,
            LeaderboardService requestType,
            String gameAppId);

    /**
     * Reports a leaderboard response.
     * @param requestId request id to correlate response to request
     * @param status status value
     * @param requestType type of request
     * @param errorCode optional error code
     * @param errorMessage optional error message
     */
    void reportResponse(
            String requestId,
            String status,
            LeaderboardService requestType,
            String errorCode,
            String errorMessage);

    /**
     * Reports an error.
     * @param sessionId session id
     */
    void reportError(String sessionId, GameError exception, Throwable origin);
}
