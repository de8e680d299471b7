/*
 * Replaces every URLSpan in the spannable with an anonymous URLSpan subclass that keeps the same
 * URL and range but turns off underlining when drawn, then puts the edited text on the view.
 */
package com.netflix.mediaclient.views

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Utility functions to remove the underline that automatically appears around hyperlinks inside formatted strings.
 */
object LinkUnderlines {
    @JvmStatic
    fun removeUnderlines(
        view: TextView,
        spannable: Spannable,
    ) {
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val url = span.url
            object : URLSpan(url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }.also { spannable.setSpan(it, start, end, 0) }
        }
        view.text = spannable
    }
}
