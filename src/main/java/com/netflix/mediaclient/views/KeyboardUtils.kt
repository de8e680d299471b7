/*
 * Asks the input method manager to hide the soft keyboard for an EditText's window and returns the
 * result of that call.
 */
package com.netflix.mediaclient.views

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: EditText): Boolean =
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
}
