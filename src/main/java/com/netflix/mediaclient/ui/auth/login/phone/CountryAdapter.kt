/*
 * Lists phone country codes in a RecyclerView, where each row shows the name and code and the
 * entry marked as the current location is highlighted and placed first. Data arrives through the
 * constructor or swapData, and both pass it through sortData; tapping a row hands its phone code
 * to the optional selection listener. ViewHolder binds the row views once for each inflated item,
 * and both companions fill their string fields when their classes load.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ListItemCountrySelectorBinding

@StabilityInferred(parameters = 0)
class CountryAdapter(
    private val countrySelectedListener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    phoneCodes: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Keeps the two TextViews from the row binding, so onBindViewHolder does not look them up on
     * each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            private lateinit var bindingTagName: String
            private lateinit var labelTagName: String
            private lateinit var textViewTagName: String
            private lateinit var viewParamName: String

            fun initStrings(active: Boolean) {
                if (active) initStrings(false)
                bindingTagName = CountrySelectorTakeoverDialogFragment.decodeString("")
                labelTagName = CountrySelectorTakeoverDialogFragment.decodeString("")
                textViewTagName = CountrySelectorTakeoverDialogFragment.decodeString("")
                viewParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            }

            init {
                initStrings(false)
            }
        }

        private val binding: ListItemCountrySelectorBinding = ListItemCountrySelectorBinding.bind(view)
        val textView: TextView = binding.textView
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }

    /**
     * A sorted copy, or null when the given list was null, in which case getItemCount reports zero
     * rows.
     */
    private var phoneCodes = sortData(phoneCodes)

    companion object {
        private lateinit var adapterParamName: String
        private lateinit var groupParamName: String
        private lateinit var holderParamName: String
        private lateinit var wrapperParamName: String

        fun initStrings(active: Boolean) {
            if (active) initStrings(false)
            adapterParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            groupParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            holderParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
            wrapperParamName = CountrySelectorTakeoverDialogFragment.decodeString("")
        }

        init {
            initStrings(false)
        }

        // Returns the negation because compareBy orders false before true, which puts
        // current-location entries first.
        private fun sortByCurrentLocation(wrapper: PhoneCodeListWrapper) = !wrapper.currentLocation
        private fun sortByName(wrapper: PhoneCodeListWrapper) = wrapper.phoneCode.name

        // When the listener is null, a tap does nothing.
        private fun onItemClicked(adapter: CountryAdapter, wrapper: PhoneCodeListWrapper, view: View) {
            adapter.countrySelectedListener?.onCountrySelected(wrapper.phoneCode)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry or phoneCode leaves the holder untouched, so a recycled row keeps the text,
        // listener and background it showed before.
        val wrapper = phoneCodes?.get(position)
        if (wrapper?.phoneCode != null) {
            val name = wrapper.phoneCode.name
            val code = wrapper.phoneCode.code
            holder.textView.text = holder.itemView.context?.getString(R.string.country_name_and_phone_code, name, code)
            holder.itemView.setOnClickListener { view -> onItemClicked(this, wrapper, view) }
            // Both branches set the label and the background because holders are recycled, and
            // without the else a reused row would keep the highlight from an earlier
            // current-location entry.
            if (wrapper.currentLocation) {
                holder.currentLocationLabel.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                holder.currentLocationLabel.visibility = View.GONE
                holder.itemView.background = null
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the group itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(group.context).inflate(
                R.layout.list_item_country_selector_takeover,
                group,
                false
            )
        )
    }

    override fun getItemCount() = phoneCodes?.size ?: 0

    // Current location first, then by country name.
    fun sortData(wrappers: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        // sortedWith returns a new stable-sorted list, and names compare case-sensitively; for
        // example [Chile, Brazil (current), Angola] becomes [Brazil, Angola, Chile].
        return wrappers?.sortedWith(
            compareBy(
                ::sortByCurrentLocation,
                ::sortByName
            )
        )
    }

    /**
     * notifyDataSetChanged redraws every row without item animations, even when the list did not
     * change.
     */
    fun swapData(wrappers: List<PhoneCodeListWrapper>?) {
        phoneCodes = sortData(wrappers)
        notifyDataSetChanged()
    }
}
