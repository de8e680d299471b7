/*
 * What a one-button alert dialog shows: title, message, the button's label and what it runs.
 */
package com.netflix.mediaclient.service.error

open class AlertDialogDescriptor(
    val title: String?,
    val message: String,
    val buttonLabel: String?,
    val buttonHandler: Runnable?,
)
