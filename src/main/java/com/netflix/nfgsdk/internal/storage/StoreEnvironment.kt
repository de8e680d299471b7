/*
 * What every shared-store reader and writer works with: the platform context, the executor the
 * provider calls run on, and the content URIs of the games' stores on this device.
 */
package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

class StoreEnvironment(
    private val platformContext: PlatformClientContext,
    private val executor: ExecutorService,
    private val uris: List<Uri>,
) {
    fun platformContext(): PlatformClientContext = platformContext

    fun executor(): ExecutorService = executor

    fun uris(): List<Uri> = uris
}
