/*
 * Shows the flag of the selected country in a horizontal wrap-content layout, which accessibility
 * services announce as a button labelled with the country-code string. updateFlag builds an asset
 * URL from the country code through CountryFlagUtils and has Glide load the image into the bound
 * ImageView. The companion fills its string fields when the class loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CountryFlagPickerBinding

@StabilityInferred(parameters = 0)
class CountryFlagPicker
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private lateinit var accessibilityNameTag: String
        private lateinit var bindingTagName: String
        private lateinit var codeParamName: String
        private lateinit var contextParamName: String
        private lateinit var flagImageTagName: String

        fun initStrings(active: Boolean) {
            if (active) initStrings(false)
            accessibilityNameTag = CountrySelectorTakeoverDialogFragment.decodeString("")
            bindingTagName = CountrySelectorTakeoverDialogFragment.decodeString("")
            codeParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            contextParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            flagImageTagName = CountrySelectorTakeoverDialogFragment.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    // Inflated with this as the parent, so the flag image is a child of this layout; it is
    // declared before the init block below, which runs after it.
    private val binding = CountryFlagPickerBinding.inflate(LayoutInflater.from(context), this)
    private val flagImage = binding.flagImage

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    // Reporting Button's class name makes screen readers announce the picker as a button even
    // though it is a LinearLayout.
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    // Glide.with(context) ties the request to that context's lifecycle, and loading into flagImage
    // replaces any earlier request still pending on it; the code goes to the URL builder without
    // any check.
    fun updateFlag(code: String): Unit {
        Glide
            .with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(code))
            .into(flagImage)
    }
}
