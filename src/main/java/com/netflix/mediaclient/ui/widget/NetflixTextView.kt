/*
 * Adjusts text in three TextView overrides, so callers keep the ordinary TextView API. Measuring
 * widens the spacing of multi-line text. setText prefixes a direction mark when the default locale
 * is right-to-left. setTextSize adds a resource-defined amount to sizes given in sp.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R
import java.util.Locale
import com.netflix.mediaclient.LogTag
import locale.LocaleConfigurationHelper

/**
 * A TextView that adds extra line spacing to multi-line text and an extra
 * amount to text sizes given in sp.
 */
@StabilityInferred(parameters = 1)
open class NetflixTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.netflixTextViewStyle
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    /**
     * Integer resource read once per view and added in sp units, e.g. 14 sp requested with an
     * extra of 2 becomes 16 sp.
     */
    private val extraTextSize =
        context.resources.getInteger(R.integer.netflix_text_view_extra_text_sp)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // lineCount comes from the current layout and is 0 before one exists, so the spacing
        // applies from a measure after a multi-line layout has been made.
        if (this.lineCount > 1) {
            val extraLineHeight = this.context.resources.getDimensionPixelOffset(R.dimen.netflix_text_view_extra_line_height)
            // Applies only when the resource is non-zero and the spacing is still below target.
            // Once the multiplier is 1.1 the check fails, so the spacing is not set again. E.g. 4
            // px extra, multiplier 1.0 and extra 0 (below 8) give setLineSpacing(4, 1.1).
            if (extraLineHeight != 0 && this.lineSpacingMultiplier < MIN_LINE_HEIGHT && this.lineSpacingExtra < extraLineHeight * 2) {
                setLineSpacing(extraLineHeight.toFloat(), MIN_LINE_HEIGHT)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Right-to-left text gets a leading right-to-left mark (U+200F).
    override fun setText(correctedText: CharSequence?, type: TextView.BufferType?) {
        // Null text and left-to-right locales pass through as given. When the mark is added,
        // getText returns it too, and the builder keeps the original's spans.
        var textToSet: CharSequence? = correctedText
        if (correctedText != null &&
            LocaleConfigurationHelper.isRightToLeft(Locale.getDefault()) &&
            LocaleConfigurationHelper.isRightToLeft(Locale.getDefault())
        ) {
            val builder =
                SpannableStringBuilder().append('\u200f').append(correctedText)
            textToSet = builder
        }
        super.setText(textToSet, type)
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (unit == TypedValue.COMPLEX_UNIT_SP) {
            super.setTextSize(unit, (size + extraTextSize))
        } else {
            super.setTextSize(unit, size)
        }
    }

    companion object : LogTag(AspectRatioMeasure.decode("")) {
        /**
         * Serves as both the threshold and the multiplier set in onMeasure.
         */
        const val MIN_LINE_HEIGHT = 1.1f

        val DEBUG_COLOR_TEXT_IF_MODIFIED = false
    }
}
