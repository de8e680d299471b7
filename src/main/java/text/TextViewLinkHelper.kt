/*
 * Shows styled text whose links (URLSpans) stay clickable in a TextView; the caller sets the
 * movement method that makes them react to touch.
 */
package text

import android.text.Spannable
import android.widget.TextView

object TextViewLinkHelper {
    fun linkify(textView: TextView, text: Spannable) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
        textView.linksClickable = true
    }
}
