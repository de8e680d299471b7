/*
 * Shows the reCAPTCHA notice as a collapsed line with a learn-more link, and tapping that link
 * hides the line and shows the full disclosure text with clickable links. At construction the
 * binding is inflated into this layout, and outside the layout editor the collapsed state is set
 * up and the disclosure is linkified. revealLearnMore switches the view to the expanded state and
 * tells the host through onExpandListener. The companion also holds a character XOR decoder,
 * decryptString, which fills its string fields when the class loads.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.mediaclient.util.TextUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding
import text.TextViewLinkHelper

@StabilityInferred(parameters = 0)
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private lateinit var bindingTag: String
        private lateinit var disclaimerParamName: String
        private lateinit var textViewTag: String
        private lateinit var contextParamName: String
        private lateinit var resourceLookupTag: String
        private lateinit var spannedNullMessage: String
        private lateinit var learnMoreButtonTag: String

        /**
         * All instances share this table, which the first decryptString call builds; because it is
         * public and mutable, setting it back to null makes the next call build it again.
         */
        var decodeTable: CharArray? = null

        fun initStrings(active: Boolean) {
            if (active) initStrings(false)
            bindingTag = decryptString("")
            disclaimerParamName = decryptString("")
            textViewTag = decryptString("")
            contextParamName = decryptString("")
            resourceLookupTag = decryptString("")
            spannedNullMessage = decryptString("")
            learnMoreButtonTag = decryptString("")
        }

        init {
            initStrings(false)
        }

        // XORs each char with a lazily built key table.
        fun decryptString(encryptedString: String): String {
            // The table has Short.MAX_VALUE (32767) entries, each from the recurrence starting at
            // x = 3, and the final % 63 keeps every entry a char code from 0 to 62.
            if (decodeTable == null) {
                var x = 3
                decodeTable = CharArray(Short.MAX_VALUE.toInt())
                for (i in decodeTable!!.indices) {
                    x = (x + (x xor i) + 61) % 63
                    decodeTable!![i] = x.toChar()
                }
            }
            // Char i of the input is XORed with table entry i, so applying the function twice
            // returns the input, and an empty input gives an empty string.
            return String(CharArray(encryptedString.length) {
                (encryptedString.toCharArray()[it].code xor decodeTable!![it].code).toChar()
            })
        }

        /**
         * Clearing the click listener makes the expansion one-shot, so later taps cannot call
         * onExpandListener again; only a new setupClickableLearnMore call restores the collapsed
         * state.
         */
        private fun revealLearnMore(disclaimer: RecaptchaDisclaimer, v: View) {
            disclaimer.disclaimerText.visibility = View.VISIBLE
            disclaimer.learnMoreButton.visibility = View.GONE
            disclaimer.onExpandListener?.invoke()
            disclaimer.learnMoreButton.setOnClickListener(null)
        }
    }

    /**
     * Inflating with this as the parent attaches the row views to this LinearLayout, and because
     * initializers run in declaration order, binding and both view fields exist before the init
     * block below uses them.
     */
    private val binding =
        RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
    private val learnMoreButton = binding.recaptchaNotbot
    private val disclaimerText = binding.recaptchaInfo

    var onExpandListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // In the layout editor this skips the string lookups and link setup, which leaves the
        // inflated defaults.
        if (!isInEditMode) {
            setupClickableLearnMore()
            // The cast relies on TextUtil.toSpanned returning a Spannable for this resource, and
            // the LinkMovementMethod set on the next line makes the linked spans respond to taps.
            TextViewLinkHelper.linkify(
                disclaimerText,
                TextUtil.toSpanned(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
            )
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Because it is public, callers can return the view to the collapsed state: the button text
     * becomes the not-a-bot line and the learn-more label joined by one space, the full text is
     * hidden, and the click handler is installed again.
     */
    fun setupClickableLearnMore() {
        val clickableText =
            TextUtil.toSpanned(
                StringBuilder()
                    .append(context.getString(R.string.tou_recaptcha_notbot_v2))
                    .append(" ")
                    .append(context.getString(R.string.tou_recaptcha_learnmore))
                    .toString()
            )
        learnMoreButton.text = clickableText
        disclaimerText.visibility = GONE
        learnMoreButton.visibility = VISIBLE
        learnMoreButton.setOnClickListener {
            revealLearnMore(this, it)
        }
    }
}
