/*
 * The SDK's crash reporter, on the Bugsnag reporter: crashes and handled exceptions go to the crash
 * endpoint with the breadcrumbs left before them, the attributes added (unless data is scrubbed)
 * and the paths of the files attached. Until start, calls are only logged.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import android.os.Build
import com.bugsnag.android.Bugsnag
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.crashreporter.bugsnag.BugsnagCrashReporter
import java.io.File
import java.util.UUID

class DefaultCrashReporter : CrashReporter {

    override val symbolicationId: String = UUID.nameUUIDFromBytes("ngp-1.9.0.15156639".toByteArray()).toString()

    private val attachments = linkedSetOf<File>()
    private var config: CrashReporterConfig? = null
    private var listener: ConfigChangeListener? = null
    private var sdkConfigAgent: SdkConfigAgent? = null

    @Volatile
    private var started = false

    /**
     * Starts the Bugsnag reporter for [projectId], with the attachment and scrubbing choices of the
     * SDK configuration.
     */
    fun start(
        context: Context,
        projectId: String,
        isAttachmentEnabled: Boolean = true,
        shouldScrubData: Boolean = false
    ) {
        val appContext = context.applicationContext
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        config = CrashReporterConfig(
            projectId,
            appContext.packageName,
            packageInfo.versionName,
            packageInfo.longVersionCode.toString(),
            Build.MODEL,
            Build.VERSION.RELEASE,
            null,
            false,
            isAttachmentEnabled,
            shouldScrubData
        )
        BugsnagCrashReporter.start(appContext, projectId)
        Bugsnag.addOnError { event ->
            event.addMetadata("Netflix", "symbolicationId", symbolicationId)
            val paths = synchronized(attachments) { attachments.map { it.absolutePath } }
            if (paths.isNotEmpty() && config?.isAttachmentEnabled == true) event.addMetadata("Netflix", "attachments", paths)
            true
        }
        started = true
        Log.d(TAG, "started")
    }

    /**
     * Starts with the SDK config's attachment switch (the config has no scrub switch, so data is not
     * scrubbed); each foreground change updates the config.
     */
    override fun initialize(context: Context, token: String, lifecycle: AppLifecycle, sdkConfigAgent: SdkConfigAgent) {
        this.sdkConfigAgent = sdkConfigAgent
        start(context, token, sdkConfigAgent.isAttachmentEnabled)
        config = config?.copy(applicationIsInForeground = lifecycle.isInForeground)
        lifecycle.addListener(object : AppLifecycle.Listener {
            override fun onForeground(lifecycle: AppLifecycle) = foregroundChanged(true)

            override fun onBackground(lifecycle: AppLifecycle) = foregroundChanged(false)
        })
    }

    private fun foregroundChanged(inForeground: Boolean) {
        val current = config ?: return
        config = current.copy(applicationIsInForeground = inForeground).also { listener?.onConfigChanged(it) }
    }

    override fun crashReporterConfigFor(context: Context): CrashReporterConfig =
        config ?: CrashReporterConfig("", context.packageName, null, null, Build.MODEL, Build.VERSION.RELEASE, null, false, false, false)

    override fun logHandledException(throwable: Throwable) {
        if (started) BugsnagCrashReporter.report(throwable) else Log.d(TAG, "not started: logHandledException")
    }

    override fun leaveBreadcrumb(message: String) {
        if (started) BugsnagCrashReporter.leaveBreadcrumb(message) else Log.d(TAG, "not started: leaveBreadcrumb")
    }

    override fun addAttribute(key: String, value: String) {
        if (started) Bugsnag.addMetadata("Netflix", key, value) else Log.d(TAG, "not started: addAttribute")
    }

    override fun addAttachment(file: File) {
        synchronized(attachments) { attachments += file }
    }

    override fun removeAllAttachments() {
        synchronized(attachments) { attachments.clear() }
    }

    override fun updatePlayerId(newPlayerId: String?) {
        val current = config ?: return
        // The attachment switch is read again, so a config fetched since initialize counts.
        val attach = sdkConfigAgent?.isAttachmentEnabled ?: current.isAttachmentEnabled
        config = current.copy(playerId = newPlayerId, isAttachmentEnabled = attach).also { listener?.onConfigChanged(it) }
        if (started) Bugsnag.addMetadata("Netflix", "playerId", newPlayerId)
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        this.listener = listener
    }

    companion object {
        private const val TAG = "nf_DefaultCrashReporter"
    }
}
