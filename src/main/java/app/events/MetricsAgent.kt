/*
 * Agent that holds the platform's metrics settings for the code that batches and sends events. As
 * the platform's logging agent it sends the client logger's waiting batch on flush, and hands out
 * the device's authentication agent from the registry.
 */
package app.events

import app.platform.agent.AppHost
import com.netflix.cl.Logger
import com.netflix.mediaclient.service.deviceauth.DeviceAuth
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

class MetricsAgent(
    context: PlatformClientContext,
    dependencies: List<String>,
    val config: MetricsConfig,
) : AppHost(context, dependencies), LoggingAgent {
    /** When the current collection of events began: the agent's start, or its last refresh. */
    @Volatile
    private var collectorTimestamp = 0L

    override fun start() {
        init()
        super.start()
    }

    override fun init() {
        collectorTimestamp = System.currentTimeMillis()
    }

    override fun getCollectorTimestamp(): Long = collectorTimestamp

    override fun getDeviceAuth(): DeviceAuth? =
        getServiceProvider()?.agents?.values?.firstOrNull { it is DeviceAuth } as DeviceAuth?

    /** Sends the events that wait in the client logger's batch. */
    override fun flush() {
        Logger.flush()
    }

    /** Sends what waits and begins a new collection. */
    override fun refresh() {
        flush()
        init()
    }

    /** Begins a collection if none has begun yet. */
    override fun validate() {
        if (collectorTimestamp == 0L) init()
    }
}
