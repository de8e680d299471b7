/*
 * Turns the system share-sheet broadcast into a ShareResult and hands it to a process-wide
 * callback stored in the companion object. On API 35 and later it reads the ChooserResult extra
 * and tells apart a copy action, a chosen app and anything else. Older releases only report a
 * chosen component, so its absence means cancellation. The caller must set shareCallback before
 * the broadcast arrives, and if it is null the result is logged and dropped.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import androidx.core.content.IntentCompat
import com.netflix.mediaclient.Log

/**
 * Receives the system callback after the user chooses a share destination and passes
 * the result to the global [shareCallback].
 */
internal class ShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The ChooserResult extra exists only from API 35, so the richer branch is gated on that
        // level; both branches produce exactly one ShareResult.
        val result: ShareResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val chooserResult: ChooserResult? = intent.getParcelableExtra(
                Intent.EXTRA_CHOOSER_RESULT,
                ChooserResult::class.java
            )
            // A missing extra gives a null type, which falls through to Cancelled just like any
            // unrecognised type.
            when (chooserResult?.type) {
                ChooserResult.CHOOSER_RESULT_COPY -> ShareResult.Copied

                ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT -> {
                    ShareResult.Shared(
                        chooserResult.selectedComponent?.packageName
                            ?: run {
                                // A selected-component result without a package name still counts
                                // as shared, reported under the literal package "unknown" so the
                                // callback still receives a Shared value.
                                Log.error(
                                    "nf_ShareResultReceiver",
                                    "Received result of type CHOOSER_RESULT_SELECTED_COMPONENT with " +
                                            "unexpectedly null package name. " +
                                            "chooserResult.selectedComponent=${chooserResult.selectedComponent}",
                                )
                                "unknown"
                            }
                    )
                }

                else -> ShareResult.Cancelled
            }
        } else {
            // Below API 35 only the chosen component is reported, read from EXTRA_CHOSEN_COMPONENT.
            val chosenComponent: ComponentName? = IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java,
            )
            // A null extra or a null package name yields Cancelled; otherwise the package name
            // becomes the Shared destination.
            chosenComponent?.packageName?.let { shareUrlDestinationPackageName ->
                ShareResult.Shared(shareUrlDestinationPackageName)
            } ?: ShareResult.Cancelled
        }
        // The companion property is read once into a local so the null check and the call use the
        // same lambda even if the property is reassigned in between.
        val callback = shareCallback
        if (callback == null) {
            Log.error(
                "nf_ShareResultReceiver",
                "ShareResultReceiver received result but callback unexpectedly null. Cannot invoke."
            )
            return
        }
        // The callback is an extension lambda on ShareResult, so the result becomes its receiver.
        callback(result)
    }

    companion object {
        /**
         * Provide lambda to be invoked when user cancels or completes share.
         */
        var shareCallback: (ShareResult.() -> Unit)? = null
            set(value) {
                if (value == null) Log.debug("nf_ShareResultReceiver", "Clearing ShareResultReceiver callback")
                else Log.debug("nf_ShareResultReceiver", "Setting ShareResultReceiver callback")
                field = value
            }
    }
}
