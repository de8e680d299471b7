/*
 * Keeps a single lazily built holder per process; the Context passed on the first call decides it,
 * and later calls get that same holder back.
 */
package com.netflix.core

import android.content.Context
import com.netflix.core.client.Client
import com.netflix.core.component.ClientComponent

/**
 * Process-wide holder, created lazily from a [Context].
 */
class ClientHolder private constructor(context: Context) {

    val component: ClientComponent = ClientComponent(context)

    val client: Client
        get() = component.client()

    companion object {
        @Volatile
        private var instance: ClientHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ClientHolder =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a holder.
                instance ?: ClientHolder(context).also { instance = it }
            }
    }

}
