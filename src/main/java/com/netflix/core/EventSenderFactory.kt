/*
 * Adds two Outcome helpers that unwrap a Success value or fall back to a default or null. Also
 * defines an open factory that builds an EventSender from a queue, writer, logger and name, and a
 * subclass can override it to supply a different eventAdded.
 */
package com.netflix.core

import com.netflix.android.volley.EventSender
import com.netflix.android.volley.Logger
import com.netflix.android.volley.Request
import com.netflix.android.volley.eventAdded
import com.netflix.android.volley.send
import java.util.concurrent.BlockingQueue

fun <A : Any, X> Outcome<A, X>.getOrElse(default: A): A = when (this) {
    is Outcome.Success -> this.value
    else -> default
}

fun <A : Any, X> Outcome<A, X>.getOrNull(): A? =  when (this) {
    is Outcome.Success -> this.value
    else -> null
}

open class EventSenderFactory {
    open fun createEventSender(
        queue: BlockingQueue<Request>,
        writer: send,
        charset: com.netflix.android.volley.JSONException,
        logger: Logger,
        name: String
    ): eventAdded = EventSender(queue, writer, charset, logger, name)
}
