/*
 * Shows a paged introduction dialog whose back, next and done buttons and tab indicators follow a
 * ViewPager2, and logs a presentation session while it is visible. onCreateView inflates the
 * binding. onViewCreated then attaches the adapter, page-change callback, click listeners and tab
 * mediator, and each page change updates which buttons show. The binding lives from onCreateView
 * to onDestroyView, and the logging session lives from onStart to onStop. On tablets or in
 * landscape, onActivityCreated narrows the dialog to a share of the screen width.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding as InterstitialViewPagerBinding

/**
 * Paged dialog that introduces the public handle, with back, next, done and close buttons.
 */
class InterstitialDialogFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below hold only
     * between those two callbacks.
     */
    private var binding: InterstitialViewPagerBinding? = null
    /**
     * Non-null only between onStart and onStop; clearing it after ending means a later onStop
     * without a new start ends nothing.
     */
    internal var sessionId: Long? = null

    override fun onStart() {
        super.onStart()
        // A new session is opened each time the dialog becomes visible, and its id is kept so
        // onStop can close exactly that session.
        sessionId = Logger.startSession(Presentation(AppView.publicHandleEdModal, null))
        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""));
        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""));
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);

        if (DeviceUtils.isTablet(getActivity()) || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width of 560dp as a percentage of the screen width, at most 90
            val newWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 560f, Resources.getSystem().getDisplayMetrics()
            ).toInt()
            // Integer division truncates. For example, at density 2.0, 560dp is 1120px; on a
            // 2000px-wide screen that gives 56, while on a 1200px screen it gives 93, which is
            // capped to 90. The dp conversion uses system metrics, but the divisor uses this
            // fragment's resources.
            val percentage: Int = Math.min((newWidth * 100) / getResources().getDisplayMetrics().widthPixels, 90)
            Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString("") + percentage);
            // Apply the computed width
            setWidthPercent(this, percentage);
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding looks up the back, close, done, next buttons, the pager and its tabs, and
        // throws naming the first one the layout lacks.
        val binding = InterstitialViewPagerBinding.inflate(inflater, container).also { this.binding = it }
        // A transparent window background lets the inflated layout's own shape and background show
        // instead of the default dialog frame.
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter receives two optional strings read from the fragment arguments; either is
        // null when arguments or the entry are missing.
        val adapter =
            HandleInterstitialPagerAdapter(
                this,
                arguments?.getString(InterstitialProfileCardFragment.decodeString("")),
                arguments?.getString(InterstitialProfileCardFragment.decodeString(""))
            )
        val pager: ViewPager2 = binding!!.interstitialPager
        val next = binding!!.nextButton
        val back = binding!!.backButton
        val done = binding!!.doneButton
        val close = binding!!.closeButton

        pager.adapter = adapter
        // Button visibility is driven only by this callback, so every page change, whether by
        // swipe, button or tab, refreshes it.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleButtonVisibilityByPage(position)
                Log.debug(
                    InterstitialProfileCardFragment.decodeString(""),
                    InterstitialProfileCardFragment.decodeString("") + position
                )
            }
        })

        next.setOnClickListener {
            goToNextPage(pager, it);
        }

        back.setOnClickListener {
            goToPreviousPage(pager, it);
        }

        done.setOnClickListener {
            onDoneClicked(this, it);
        }

        close.setOnClickListener {
            onCloseClicked(this, it);
        }

        val tabLayout = binding!!.interstitialTabLayout;
        // The mediator creates one tab per adapter item, calls configureTab for each, and keeps
        // tab selection and pager position in sync.
        TabLayoutMediator(tabLayout, pager, ::configureTab).attach();
    }

    private fun handleButtonVisibilityByPage(position: Int) {
        val next = binding!!.nextButton
        val back = binding!!.backButton
        val done = binding!!.doneButton
        // Positions other than 0, 1 and 2 match no branch and leave the buttons as they were.
        // Hiding back on the first page and next on the last keeps the buttons from stepping
        // outside that range.
        when(position) {
            0 -> {
                back.visibility = View.INVISIBLE
                next.visibility = View.VISIBLE
                done.visibility = View.GONE
            }
            1 -> {
                back.visibility = View.VISIBLE
                next.visibility = View.VISIBLE
                done.visibility = View.GONE
            }
            2 -> {
                back.visibility = View.VISIBLE
                next.visibility = View.GONE
                done.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""));
        sessionId?.also {
            Logger.endSession(it)
            Log.debug(
                InterstitialProfileCardFragment.decodeString(""),
                InterstitialProfileCardFragment.decodeString("") + it + ')'
            );
            sessionId = null
        }
    }

    /** Events */
    private fun goToNextPage(pager: ViewPager2, view: View) {
        // Assigning currentItem goes through ViewPager2.setCurrentItem, which scrolls smoothly and
        // triggers onPageSelected.
        pager.currentItem++;
    }

    private fun goToPreviousPage(pager: ViewPager2, view: View) {
        pager.currentItem--;
    }

    private fun onCloseClicked(fragment: InterstitialDialogFragment, view: View) {
        // Dismissing tears the dialog down, which reaches onStop where the logging session is
        // ended. Close and done behave identically.
        fragment.dismiss();
    }

    private fun onDoneClicked(fragment: InterstitialDialogFragment, view: View) {
        fragment.dismiss();
    }

    private fun configureTab(_tab: TabLayout.Tab, position: Int) {
        // Tabs get no title or icon
    }

    companion object {
        const val AVATAR_URL = ""
        const val PROFILE_NAME = ""
        const val TAG = ""
        private val avatarUrlKey = InterstitialProfileCardFragment.decodeString("")
        private val profileNameKey = InterstitialProfileCardFragment.decodeString("")

        /**
         * Both values may be null and are stored as such; they are written under the companion's
         * private keys.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment {
            val fragment = InterstitialDialogFragment()
            val args = Bundle()
            args.putString(avatarUrlKey, avatarUrl)
            args.putString(profileNameKey, profileName)
            fragment.arguments = args

            return fragment
        }
    }
}
