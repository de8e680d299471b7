/*
 * Builds an UpdateDialog.Builder from an AlertDialogDescriptor. Button handlers run on the given
 * handler; a TwoButtonAlertDialogDescriptor adds the negative button.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

object AlertDialogFactory {
    /**
     * createDialog finds this type with an is-check. Any other AlertDialogDescriptor gets only the
     * positive button.
     */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String,
        buttonLabel: String?,
        buttonHandler: Runnable?,
        val secondButtonLabel: String,
        val secondButtonHandler: Runnable?,
    ) : AlertDialogDescriptor(title, message, buttonLabel, buttonHandler)

    /**
     * Returns the builder unbuilt, so the caller can still change it and must create and show the
     * dialog itself. Button handlers do not run inside the click callback. They are posted to
     * handler, so they run later on that handler's thread. A null Runnable adds no work beyond the
     * dialog's own click handling.
     */
    fun createDialog(context: Context, handler: Handler, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        builder.setPositiveButton(descriptor.buttonLabel) { _, _ ->
            descriptor.buttonHandler?.let { handler.post(it) }
        }
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.setNegativeButton(descriptor.secondButtonLabel) { _, _ ->
                descriptor.secondButtonHandler?.let { handler.post(it) }
            }
        }
        return builder
    }
}
