/*
 * Keeps a CrashReporterConfig built from app, device and SDK settings, and only logs the reporting
 * calls instead of sending anything. initialize must run first: it fills the lateinit config and
 * sdkConfigAgent and registers for lifecycle callbacks. Before that, any read of config throws
 * UninitializedPropertyAccessException. After it, foreground changes and player-id updates replace
 * config with a modified copy and notify the single registered listener. Subclasses reach this
 * state through currentConfig, sdkConfigAgent and configChangeListener.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.Snapshot
import java.io.File
import java.util.UUID

open class NoOpCrashReporter(private val tag: String = "nf_NoOpCrashReporter") : CrashReporter, AppLifecycle.Listener {

    /**
     * A name-based (version 3, MD5) UUID of a fixed string, so every instance and every run yields
     * the same id.
     */
    final override val symbolicationId = UUID.nameUUIDFromBytes("ngp-1.9.0.15156639".toByteArray()).toString()

    private lateinit var config: CrashReporterConfig

    protected fun currentConfig(): CrashReporterConfig {
        return config
    }

    protected lateinit var sdkConfigAgent: SdkConfigAgent

    override fun initialize(context: Context, token: String, lifecycle: AppLifecycle, sdkConfigAgent: SdkConfigAgent) {
        this.sdkConfigAgent = sdkConfigAgent
        val appContext = context.applicationContext
        val isForeground = lifecycle.isForeground
        val shouldAttachFile = sdkConfigAgent.isAttachmentEnabled
        val shouldScrubData = sdkConfigAgent.isScrubDataEnabled
        val packageName = appContext.packageName
        val versionName = AppInfo.getVersionName(appContext)
        val versionCode = AppInfo.getVersionCode(appContext)
        val esn = EsnProvider.getEsn()
        val model = DeviceInfo.getModel()
        // playerId starts as null and is only filled by updatePlayerId. isForeground is the
        // lifecycle state at this moment.
        config = CrashReporterConfig(token, packageName, versionName, versionCode, esn, model, null, isForeground, shouldAttachFile, shouldScrubData)
        // Registered only after config is assigned, so the foreground and background callbacks
        // always find a built config to copy.
        lifecycle.addListener(this)
        Log.d(tag, "Init with token: <redacted> shouldScrubData=${config.shouldScrubData}")
    }

    override fun logHandledException(throwable: Throwable) {
        Log.d(tag, "NoOP: logHandledException")
    }

    override fun leaveBreadcrumb(message: String) {
        Log.d(tag, "NoOP: leaveBreadcrumb")
    }

    override fun addAttribute(key: String, value: String) {
        Log.d(tag, "NoOP: addAttribute { \"$key\" : \"$value\" }")
    }

    override fun addAttachment(file: File) {
        Log.d(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun removeAllAttachments() {
        Log.d(tag, "NoOP: removeAllAttachments")
    }

    override fun updatePlayerId(newPlayerId: String?) {
        // Both flags are re-read from the agent here, so SDK config changes since initialize are
        // picked up on each player-id update.
        val shouldScrubData = sdkConfigAgent.isScrubDataEnabled
        val shouldAttachFile = sdkConfigAgent.isAttachmentEnabled
        config = config.copy(playerId = if (shouldScrubData) scrub(newPlayerId) else newPlayerId, isAttachmentEnabled = shouldAttachFile, shouldScrubData = shouldScrubData)
        Log.d(tag, "updatePlayerId=${config.playerId}")
        configChangeListener?.onConfigChanged(config)
    }

    /**
     * Holds at most one listener: a later registration replaces the earlier one, and while it is
     * null, changes notify no one.
     */
    protected var configChangeListener: ConfigChangeListener? = null

    final override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        configChangeListener = listener
    }

    override fun onForeground(appLifecycle: AppLifecycle?) {
        Log.d(tag, "onForeground true")
        config = config.copy(applicationIsInForeground = true)
        configChangeListener?.onConfigChanged(config)
    }

    override fun onBackground(appLifecycle: AppLifecycle?) {
        Log.d(tag, "onForeground false")
        config = config.copy(applicationIsInForeground = false)
        configChangeListener?.onConfigChanged(config)
    }

    /**
     * The context argument is ignored. The method returns the config built in initialize, as last
     * updated.
     */
    final override fun crashReporterConfigFor(context: Context): CrashReporterConfig {
        return config
    }

    companion object {
        /**
         * Null and empty ids are returned unchanged. Any other id goes through Snapshot.hash and
         * then Snapshot.encode, so an empty player id stays empty rather than being hashed.
         */
        private fun scrub(unscrubbedId: String?): String? {
            return if (unscrubbedId.isNullOrEmpty()) {
                unscrubbedId
            } else {
                return Snapshot.encode(Snapshot.hash(unscrubbedId))
            }
        }
    }
}
