/*
 * Starts DefaultCrashReporter and the client logging sender against one StubServer, then wraps the
 * reporter in CrashReportingServiceImpl and CrashReportingFacade. It records a breadcrumb, an
 * attribute, an attachment and a handled exception. Both reports arrive asynchronously, so the
 * test polls the server until a crash report and a client logging event with errorDetails show up,
 * and checks each for what was recorded. stop clears the Logger's event sender and shuts the
 * server down after each test.
 */
package com.netflix.games.performance.crashreporting

import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.games.cl.ClLogger
import com.netflix.games.testing.SdkTestRunner
import com.netflix.mediaclient.service.logging.client.ClientLoggingSender
import org.junit.After
import preferences.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import stubserver.TelemetryOperations
import java.io.File

@RunWith(SdkTestRunner::class)
class CrashReportingTest {
    private val server = StubServer()

    @After
    fun stop() {
        Logger.setEventSender(null)
        server.shutdown()
    }

    /** Android tells the network callbacks (Bugsnag's among them) that the network is there. */
    private fun networkAvailable(context: android.content.Context) {
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Every callback registered with the shadow ConnectivityManager gets onAvailable for the
        // active network, as Android calls them when a network comes up.
        org.robolectric.Shadows.shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
    }

    /**
     * Calls read up to 200 times, 50 ms apart (about 10 seconds), returns the first non-null
     * value, and throws AssertionError if none arrives.
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(200) {
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing arrived")
    }

    @Test
    fun breadcrumbsAttributesAttachmentsAndAHandledExceptionReachTheCrashEndpoint() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val url = server.start()
        // One URL goes to both the client logging sender and the endpoint preference, so crash
        // reports and logged events land on the same server.
        ClientLoggingSender.install(url)
        PreferenceStore(context).putString("endpoint_url", url)
        val reporter = DefaultCrashReporter().apply { start(context, "0123456789abcdef0123456789abcdef") }
        networkAvailable(context)
        // ClLoggerImpl is created by name through reflection with its no-argument constructor.
        val logger = Class.forName("com.netflix.games.cl.ClLoggerImpl").getDeclaredConstructor().newInstance() as ClLogger
        val crashReporting = CrashReportingFacade(CrashReportingServiceImpl(context, reporter, logger))

        crashReporting.leaveBreadcrumb("entered level 2")
        crashReporting.addAttribute("level", "2")
        crashReporting.addAttachment(File(context.filesDir, "save.dat"))
        crashReporting.logHandledException(IllegalStateException("boss missing"))

        val report = await { TelemetryOperations.crashReports(server).firstOrNull() }
        val exception = report.getJSONArray("exceptions").getJSONObject(0)
        assertEquals("java.lang.IllegalStateException", exception.getString("errorClass"))
        assertEquals("boss missing", exception.getString("message"))
        assertTrue(report.getJSONArray("breadcrumbs").toString().contains("entered level 2"))
        val netflix = report.getJSONObject("metaData").getJSONObject("Netflix")
        assertEquals("2", netflix.getString("level"))
        // The report's symbolicationId must equal the one the facade hands out.
        assertEquals(crashReporting.getSymbolicationId(), netflix.getString("symbolicationId"))
        // The attachment is listed by path, so only the file name at its end is matched.
        assertTrue(netflix.getJSONArray("attachments").getString(0).endsWith("save.dat"))
        val logged = await { TelemetryOperations.clEvents(server).firstOrNull { it.has("errorDetails") } }
        assertEquals("java.lang.IllegalStateException", logged.getJSONObject("errorDetails").getString("errorName"))
    }
}
