/*
 * Shows a full-screen dialog that lists countries with their phone prefixes and filters them as
 * the user types into a toolbar search field. When the view is created, the fragment gets the
 * activity-scoped view model, observes its country list and asks it to fetch the login
 * configuration. Each list it receives becomes wrapped phone codes that back a new adapter.
 * Tapping a row passes the chosen code to the view model and closes the dialog, and the toolbar
 * navigation button also closes it. The companion holds a string decoder that the other classes
 * here call to set their labels and keys.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Country

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    /**
     * Stays null if the fragment has no activity, and then every later viewModel call is skipped.
     */
    private var viewModel: SdkAuthViewModel? = null
    /**
     * Master list, rebuilt by populateCountries on each emission. Search results are filtered
     * copies of it, so clearing the query shows every entry again.
     */
    private val phoneCodesData = mutableListOf<PhoneCodeListWrapper>()
    /**
     * A new adapter is made on every emission. Search calls go to whichever adapter is current and
     * do nothing before the first list arrives.
     */
    private var countryAdapter: CountryAdapter? = null
    private var countrySelectedListener: OnCountrySelectedListener? = null

    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        binding.apply {
            recyclerView.setHasFixedSize(true)
        }
        val currentLocation =
            arguments?.getString(decodeString(""))

        // Created before the observer is registered, so the adapter built in populateCountries
        // always receives a listener.
        countrySelectedListener = OnCountrySelectedListener { onCountryCodeSelected(it) }
        activity?.run {
            // Scoped to the activity rather than to this dialog, so the instance outlives the
            // dialog and is shared with other owners that request it from the same activity.
            viewModel = ViewModelProvider(
                this,
                SdkAuthViewModelFactory(this)
            ).get(
                SdkAuthViewModel::class.java
            )
        }
        // The fragment is the lifecycle owner here, and every new country list rebuilds the data
        // and the adapter.
        viewModel?.countries?.observe(
            this
        ) { populateCountries(binding.recyclerView, currentLocation, it) }

        // Started after the observer is in place, so the result reaches populateCountries through
        // it.
        viewModel?.fetchLoginConfig()

        initToolBar(binding)
        return binding.rootView
    }

    /**
     * Navigation closes the dialog, and the SearchView from the inflated search item filters the
     * list live.
     */
    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { onNavigationClicked() }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val menuItem = toolbar.menu?.findItem(R.id.search)
        val searchView = menuItem?.actionView as SearchView?

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Case-insensitive prefix match on the country name: typing "ge" keeps "Germany"
                // and "Georgia" but not "Nigeria". An empty or null query restores the full list.
                if (!TextUtils.isEmpty(newText)) {
                    phoneCodesData
                        .filter {
                            it.phoneCode.name.startsWith(newText as String, ignoreCase = true)
                        }
                        .apply {
                            countryAdapter?.swapData(this)
                        }

                } else {
                    countryAdapter?.swapData(phoneCodesData)
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?) = false
        })

        searchView?.queryHint = getString(R.string.search)
        // Expanding the view and requesting focus opens the search field as soon as the dialog
        // appears.
        searchView?.isIconified = false
        searchView?.requestFocusFromTouch()
        // Closing the search collapses the menu item, and collapseSearchView returns true to mark
        // the close as handled.
        searchView?.setOnCloseListener { collapseSearchView(menuItem) }
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, when the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Skips any country whose code, phone prefix or name value is null. Only a country whose code
     * matches currentLocation, ignoring case, is flagged, so a null currentLocation flags none.
     */
    private fun populateCountries(
        recyclerView: RecyclerView,
        currentLocation: String?,
        countries: List<Country>
    ) {
        phoneCodesData.clear()
        countries.forEach {
            val countryCode = it.code
            val phoneCodePrefix = it.phoneCodePrefix
            val name = it.name?.value
            if (countryCode != null && phoneCodePrefix != null && name != null) {
                phoneCodesData.add(
                    PhoneCodeListWrapper(
                        PhoneCode(
                            countryCode,
                            phoneCodePrefix,
                            name
                        ),
                        currentLocation = it.code.equals(currentLocation, true)
                    )
                )
            }
        }

        // Binding a fresh adapter shows the full list even if the search field still holds text.
        countryAdapter = CountryAdapter(countrySelectedListener, phoneCodesData)

        recyclerView.adapter = countryAdapter
    }

    private fun onNavigationClicked() {
        dismiss()
    }

    private fun collapseSearchView(item: MenuItem?): Boolean {
        item?.collapseActionView()
        return true
    }

    /**
     * Reached through countrySelectedListener from the adapter. It logs the choice, hands it to
     * the view model, then closes the dialog.
     */
    private fun onCountryCodeSelected(phoneCode: PhoneCode) {
        Log.debug(decodeString(""), decodeString("") + phoneCode)
        viewModel?.handleCountryCodeSelected(phoneCode)
        dismiss()
    }

    companion object {
        const val TAG = ""
        const val ARG_CURRENT_LOCATION_ID = ""

        // Bundle key under which the current location id is stored
        private lateinit var argCurrentLocationKey: String

        init {
            // Runs once when the companion loads, so argCurrentLocationKey is set before
            // newInstance reads it.
            initKeys(false)
        }

        fun initKeys(shouldInit: Boolean) {
            if (shouldInit) {
                initKeys(false)
            }
            argCurrentLocationKey = decodeString("")
        }

        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes an encoded string by XOR-ing each char with a lazily generated key table
        @JvmStatic
        fun decodeString(str: String): String {
            // Built on the first call and then reused. It holds 32767 entries, each computed from
            // the previous value and its index and always in the range 0 to 62.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var x = 3

                for (i in 0 until Short.MAX_VALUE) {
                    x = (x + (x xor i) + 69) % 63
                    xorKeyTable!!.set(i, x.toChar())
                }
            }

            val decodedStringCharArray = str.toCharArray()

            // Each char is combined with the table entry at the same index, so the same input
            // always gives the same output. Input longer than the table's 32767 entries would
            // index past its end.
            for (j in str.indices) {
                decodedStringCharArray[j] = (decodedStringCharArray.get(j).toInt() xor xorKeyTable!!.get(j).toInt()).toChar()
            }

            return String(decodedStringCharArray)
        }

        /**
         * Creates the dialog frameless in the dialog theme and stores currentLocation, which may
         * be null, under argCurrentLocationKey.
         */
        @JvmStatic
        fun newInstance(currentLocation: String? = null): CountrySelectorTakeoverDialogFragment {
            val fragment = CountrySelectorTakeoverDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
            fragment.arguments = Bundle().apply {
                putString(argCurrentLocationKey, currentLocation)
            }
            return fragment
        }
    }
}
