/*
 * Counts the bytes passed through write to a delegate sink, while every other Sink call goes
 * straight to the delegate.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink

internal class CountingSink(private val delegate: Sink) : Sink by delegate {
    var bytesWritten = 0L
        private set

    override fun write(
        source: Buffer,
        byteCount: Long
    ) {
        delegate.write(source, byteCount)
        // Added only after the delegate write returns, so a write that throws is not counted.
        bytesWritten += byteCount
    }
}
