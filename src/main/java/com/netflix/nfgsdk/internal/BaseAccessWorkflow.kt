/*
 * Base of the player access workflows: holds what a check reads (user agent, session store,
 * discovery settings, the check's tag) and reports each result. Constructing a workflow logs the
 * check's start event; reportMetrics logs its end event, preceded by an error event and an error
 * metric when the check ends in SHOW_ERROR. Durations count from construction.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clocks
import com.netflix.games.player.access.AccessState
import com.netflix.games.player.access.InternalAccessApi
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserDependencies
import com.netflix.nfgsdk.internal.session.SessionStore

/**
 * Creating an instance marks the start of a check. The init block logs the start event, and
 * startTime is taken during construction. Make one per check, at the moment the check begins.
 */
abstract class BaseAccessWorkflow(
    protected val context: GameAppContext,
    protected val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val log: ClLogger,
    private val userDependencies: UserDependencies,
    protected val sessionStore: SessionStore,
    protected val tag: String,
) : InternalAccessApi.AccessChecker {
    /**
     * Read from userDependencies once, at construction, and kept for the life of the workflow.
     */
    protected val discoveryConfig: DiscoveryConfig = userDependencies.discoveryConfig

    /**
     * Taken before the init block runs, because Kotlin initializes properties and init blocks in
     * declaration order. reportMetrics subtracts it from a later Clocks.now(): a start at 1000 and
     * a report at 1350 give a duration of 350, in Clocks' units.
     */
    private val startTime: Long = Clocks.now()

    /**
     * Runs during construction, after the constructor properties are set. sessionStore and tag are
     * already usable here.
     */
    init {
        log.logEvent(
            PlayerAccessCheck(tag, sessionStore.getSessionId(), NetflixPlatformProvider.gameSdkType, null),
        )
    }

    /**
     * Each call logs one end event with the duration so far. Calling it twice for the same check
     * logs two end events.
     */
    protected fun reportMetrics(result: PlayerAccessResult) {
        val duration = Clocks.now() - startTime
        // The status code gives both the name and the numeric value that the metric and both
        // events carry. The value is logged as text.
        val code = result.status.getStatusCode()
        // Only SHOW_ERROR adds the metric and the error event. Every other state that is not
        // PLAYER_ACCESS_OK logs the end event alone, with success false.
        if (result.state == AccessState.SHOW_ERROR) {
            // The metric text is "access check error" followed by the code's name, sent under this
            // check's tag.
            userDependencies.metricEmitter.emit(tag, "access check error ${code.name}")
            // The error event is logged before the end event, so a failing check leaves start,
            // error, end in that order. The literal 1, the nulls and the false are passed as they
            // stand. The code appears by name and by value.
            log.logEvent(
                PlayerAccessCheckError(
                    1L,
                    duration,
                    null,
                    ErrorType.auth,
                    tag,
                    ErrorDetails(code.name, code.getValue().toString(), false, null, null),
                    sessionStore.getSessionId(),
                    NetflixPlatformProvider.gameSdkType,
                    null,
                ),
            )
        }
        // Success is true only for PLAYER_ACCESS_OK. Code value, code name and duration match
        // those of the error event.
        log.logEvent(
            PlayerAccessCheckEnd(
                result.state == AccessState.PLAYER_ACCESS_OK,
                null,
                null,
                1L,
                code.getValue().toString(),
                code.name,
                duration,
                tag,
                sessionStore.getSessionId(),
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }
}
