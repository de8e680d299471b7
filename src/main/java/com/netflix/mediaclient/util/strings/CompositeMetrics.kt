/*
 * Fills a string resource's named {placeholders} with ICU MessageFormat.
 */
package com.netflix.mediaclient.util.strings

import android.content.Context
import android.icu.text.MessageFormat

object CompositeMetrics {
    @JvmStatic
    fun getFormattedString(resId: Int, context: Context, vararg args: Pair<String, String?>): String =
        MessageFormat.format(context.getString(resId), mapOf(*args))
}
