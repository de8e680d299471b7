/*
 * Delivers each value set at most once. setValue raises a pending flag, and every observer is
 * wrapped so that it forwards a value only if it can atomically clear that flag. When several
 * observers are registered, only the first one to see the flag gets the value. An observer that
 * subscribes again, for example after a rotation, receives nothing until a new value is set.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that notifies its observer only once for each value set
 * through setValue or call.
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {

    /**
     * True from a setValue until its first delivery; compareAndSet clears it in the same step it
     * is tested.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a value only if it has not been delivered yet
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for events that carry no data; sets a null value.
     */
    fun call() {
        // Goes through setValue, so the pending flag is raised and the observer receives null.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
