/*
 * Exposes one global Clock whose calls all forward to a swappable delegate, SystemClocks by
 * default. Assigning delegate, a plain static field for Java through @JvmField, redirects every
 * time reading at once.
 */
package com.netflix.games.internal

object Clocks : Clock {
    @JvmField
    var delegate: Clock = SystemClocks()

    /** The clock that readings currently come from. */
    val clock: Clock get() = delegate

    val source: Clock get() = delegate

    override fun currentTimeMillis(): Long {
        return delegate.currentTimeMillis()
    }

    override fun elapsedRealtime(): Long {
        return delegate.elapsedRealtime()
    }

    override fun nanoTime(): Long {
        return delegate.nanoTime()
    }

    override fun cpuTime(): Long {
        return delegate.cpuTime()
    }

    override fun cpuTimeText(): String {
        return delegate.cpuTimeText()
    }
}
