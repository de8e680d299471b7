/*
 * The SDK's alert dialog; AlertDialogFactory fills its Builder from a descriptor.
 */
package com.netflix.mediaclient.ui.widget

import android.app.AlertDialog
import android.content.Context

class UpdateDialog(context: Context) : AlertDialog(context) {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
