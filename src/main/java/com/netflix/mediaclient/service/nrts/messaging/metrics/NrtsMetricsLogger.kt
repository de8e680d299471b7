/*
 * Logs problems in NRTS message handling to the local log and also reports each one through a
 * single games ErrorLogger as an internal-server error. The status code depends on the kind of
 * problem. The MetricsEventHandler callbacks and the two direct report methods follow the same
 * pattern: build a message, log it, then call reportError with a fixed "NRTS:" prefix.
 * onEventReceived is the exception, since it only writes a debug line and sends no report.
 */
package com.netflix.mediaclient.service.nrts.messaging.metrics

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.android.app.BasicStatus
import com.netflix.mediaclient.service.nrts.event.NrtsEvent

/**
 * Logs NRTS message handling problems and reports them as internal server errors.
 */
object NrtsMetricsLogger : TaggedLogger("nf_nrts_log"), MetricsEventHandler {
    /**
     * One ErrorLogger is shared by every report in this object and is created when the object is
     * first accessed.
     */
    private val logger = com.netflix.games.cl.ErrorLogger(com.netflix.games.cl.DefaultClLogger())

    fun reportUnexpectedValue(key: String, value: Any) {
        val msg = "toParameters: Not expected value $value for key $key"
        Log.logError(logTag, msg)
        // An unexpected value is reported as a parse problem, so it uses RESPONSE_PARSE_ERROR, the
        // same status as onParseFailure.
        logger.reportError(ErrorType.internalServer, "NRTS: $msg", BasicStatus(StatusCode.RESPONSE_PARSE_ERROR), false)
    }

    override fun onParseFailure(key: String, t: Throwable) {
        val e = LogEntry()
        e.setMessage("Failed to parse $key in ReceivedMessageHandlerFactory")
        e.setThrowable(t)
        // A tag set on the entry takes priority, and logTag is the fallback when tag() returns
        // null.
        val tag = e.tag() ?: logTag
        val throwable = e.throwable()
        // When a throwable is present, logException records it together with the message; the
        // message-only branch runs only when throwable() is null.
        if (throwable != null) {
            Log.logException(tag, throwable, e.message())
        } else {
            val message = e.message()
            if (message != null) {
                Log.logError(tag, message)
            }
        }
        // The report includes only the key and drops the throwable, so key "foo" is reported as
        // "...ReceivedMessageHandlerFactory + foo".
        logger.reportError(ErrorType.internalServer, "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $key",
            BasicStatus(StatusCode.RESPONSE_PARSE_ERROR), false)
    }

    override fun onMissingMessages(missingMessages: String) {
        val msg = "Received event is missing messages: $missingMessages "
        Log.logError(logTag, msg)
        // Missing messages use INSUFFICIENT_CONTENT instead of a parse status, so this case can be
        // told apart from a malformed payload.
        logger.reportError(ErrorType.internalServer, "NRTS: Received event is missing messages + " + missingMessages,
            BasicStatus(StatusCode.INSUFFICIENT_CONTENT), false)
    }

    override fun onEventReceived(event: NrtsEvent) {
        // Only the Received subtype is logged, and every other NrtsEvent is ignored here.
        if (event is NrtsEvent.Received) {
            Log.logDebug(logTag, "Event Received: $event")
        }
    }

    fun reportMissingTopic(subscriptionId: String) {
        val msg = " handleEvents: Received subscription ID $subscriptionId which is not mapped to subscription topic"
        Log.logError(logTag, msg)
        // A subscription ID with no mapped topic is reported as SERVER_ERROR, not as a parse
        // error.
        logger.reportError(
            ErrorType.internalServer, "NRTS: Missing subscription topic subscriptionId = $subscriptionId",
            BasicStatus(StatusCode.SERVER_ERROR), false
        )
    }
}
