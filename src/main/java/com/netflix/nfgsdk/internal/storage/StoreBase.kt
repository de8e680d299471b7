/*
 * Gives every store the platform context, executor, application context, package name and URI
 * list, each read once from the StoreEnvironment at construction, so a subclass only has to supply
 * storeKey().
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/**
 * Abstract base class for store implementations,
 * holding the platform context, executor and URIs shared by them.
 */

abstract class StoreBase(private val environment: StoreEnvironment) {

    /**
     * Initialized first because context and packageName below are read from it, and Kotlin runs
     * property initializers in declaration order.
     */
    protected val platformContext: PlatformClientContext = environment.platformContext()

    protected val executor: ExecutorService = environment.executor()

    /**
     * Application or service context
     */
    protected val context: Context = platformContext.context()

    /**
     * Application or service package name
     */
    protected val packageName: String = platformContext.context().packageName

    /**
     * List of URIs for this store
     */
    protected val uris: List<Uri> = environment.uris()

    /**
     * Returns the key that is associated with this store.
     */
    protected abstract fun storeKey(): String
}
