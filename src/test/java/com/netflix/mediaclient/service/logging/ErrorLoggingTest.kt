/*
 * Installs error logging with a client-logging sender aimed at a stub server and feeds a crash to
 * the default uncaught-exception handler. It then checks that the crash still reaches the
 * recording handler, and that an error event with the exception's class name and message arrives
 * at the server. Teardown restores the process-wide handler, clears the logger's event sender and
 * stops the server, so later tests begin from the same global state.
 */
package com.netflix.mediaclient.service.logging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.logging.client.ClientLoggingSender
import com.netflix.mediaclient.service.logging.error.DefaultErrorLogger
import com.netflix.mediaclient.util.AppEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import stubserver.TelemetryOperations

@RunWith(SdkTestRunner::class)
class ErrorLoggingTest {
    private val server = StubServer()
    /**
     * Read when the test instance is built, before the test replaces it, so stop can put it back.
     */
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(before)
        Logger.setEventSender(null)
        server.shutdown()
    }

    @Test
    fun anUncaughtExceptionIsLoggedThenHandedToTheHandlerBefore() {
        ClientLoggingSender.install(server.start())
        val handed = mutableListOf<Throwable>()
        // Set before ErrorLogging.install, which this test expects to hand each crash on to the
        // handler already in place.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed += e }
        val context = ApplicationProvider.getApplicationContext<Context>()
        ErrorLogging.install(AppEnvironment.current(), DefaultErrorLogger(context, AppLifecycle(context)))

        val crash = IllegalStateException("lost the save slot")
        // Calls the handler that install left in place, directly on the test thread, so no real
        // thread dies.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handed.single())
        var details: JSONObject? = null
        // The event reaches the server asynchronously, so the test polls up to 100 times with 50
        // ms pauses (about 5 seconds) before the null check below fails.
        for (attempt in 1..100) {
            details = TelemetryOperations.clEvents(server).firstNotNullOfOrNull { it.optJSONObject("errorDetails") }
            if (details != null) break
            Thread.sleep(50)
        }
        details!!
        assertEquals("java.lang.IllegalStateException", details.getString("errorName"))
        assertEquals("lost the save slot", details.getJSONArray("messages").getString(0))
    }
}
