/*
 * Shows the profiles gate. When the view is created it inflates the layout, gets an
 * activity-scoped view model, observes its profiles list, starts a fetch and shows a spinner. Each
 * delivered list goes to handleResponse, which hides the spinner, drops the previous tiles and
 * builds one ProfileView per profile. Their ids are recorded in profilesFlow. A tap on a tile logs
 * a SelectProfileCommand and hands the profile to the view model. The binding field is shared by
 * every method and is only non-null between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.CommandLogger
import com.netflix.mediaclient.service.user.LocaleUtils
import com.netflix.mediaclient.service.user.LocaleUtilsProvider
import com.netflix.mediaclient.service.user.canCreateHandle
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ViewSpacing
import com.netflix.mediaclient.util.applyWindowInsets
import com.netflix.mediaclient.util.strings.CompositeMetrics
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfilesBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.endSession

class ProfilesGateFragment : NetflixFragment() {
    /**
     * Every binding!! access depends on running between onCreateView and onDestroyView, which
     * clears this.
     */
    private var binding: ProfilesBinding? = null
    private var viewModel: ProfilesGateViewModel? = null
    private var loadingView: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfilesBinding.bind(
            inflater.inflate(
                R.layout.profiles_gate_layout,
                container,
                false
            )
        )
        loadingView = binding!!.rootScrollView.findViewById(R.id.loading_view)

        // Scoping to the activity lets the view model outlive a recreated fragment view. With no
        // activity, viewModel stays null, and the safe calls below skip both observing and
        // fetching.
        activity?.let {
            viewModel = ViewModelProvider(it, ProfilesGateViewModelFactory()).get(
                ProfilesGateViewModel::class.java
            )
        }

        // viewLifecycleOwner stops delivery once the view is destroyed, so handleResponse never
        // sees a null binding.
        viewModel?.profiles?.observe(viewLifecycleOwner) { handleResponse(this, it) }

        // The observer is attached first, so whatever the fetch publishes reaches handleResponse.
        viewModel?.fetchProfilesList()

        // The spinner stays up until the first delivery. That delivery hides it even when the list
        // is null.
        showProgress(true)

        // The binding root serves as the NestedScrollView that getScrollInsets extends. The inset
        // lambda therefore reports the root's own padding and margins.
        val scrollView = binding!!.rootScrollView
        scrollView.applyWindowInsets(
            enableHorizontal = true,
            enableVertical = true,
            enablePadding = true,
            enableMargin = true,
            consumeInsets = false,
            animate = false,
            useTopInsetAsPaddingWhenLayingOut = false,
        ) {
            scrollView.getScrollInsets()
        }

        return binding!!.rootScrollView
    }

    /**
     * For a null list only the spinner is hidden, and any tiles already shown stay in place.
     */
    private fun handleResponse(fragment: ProfilesGateFragment, userProfiles: List<UserProfile>?) {
        fragment.showProgress(false)
        if (userProfiles != null) {
            binding!!.constraintLayout.apply {
                // Removing the tiles whose ids the flow recorded last time makes a repeat delivery
                // replace the tiles rather than duplicate them. referencedIds can be null before
                // the first list arrives.
                binding!!.profilesFlow.referencedIds?.let {
                    it.forEach {
                        removeView(findViewById<ProfileView>(it))
                    }
                }

                // Slot i holds the id of the tile for profile i, so the flow order follows the
                // list order.
                val ids = IntArray(userProfiles.size)

                val localeUtils: LocaleUtils = LocaleUtilsProvider.get(binding!!.rootScrollView.context)
                val context = binding!!.rootScrollView.context
                // Strings are resolved in the user's selected language rather than the device's
                val resources = context.createConfigurationContext(Configuration(
                    fragment.resources.configuration).apply {
                    // Only this copied configuration changes, so the fragment's own resources keep
                    // their locale.
                    setLocale(localeUtils.currentLanguage().toLocale())
                }).resources

                userProfiles.forEachIndexed { index, userProfile ->
                    val profileView = ProfileView(binding!!.rootScrollView.context)
                    // A fresh unique id lets the flow reference the tile, and lets the next
                    // delivery find it and remove it.
                    profileView.id = View.generateViewId()
                    // The render result is reported against the hosting activity. If the fragment
                    // has been detached when rendering ends, the activity is null and nothing is
                    // reported.
                    profileView.avatar.showImage(userProfile.avatarUrl, onRenderListener = object: RenderCompletionListener {
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            fragment.activity?.let { activity ->
                                endSession(activity, reason)
                            }
                        }
                    })
                    // A null or empty handle hides the whole handle row with GONE, so the row
                    // takes no space.
                    if (userProfile.fullHandle.isNullOrEmpty()) {
                        profileView.profileHandleContainer.visibility = View.GONE
                    } else {
                        profileView.profileHandle.text = userProfile.fullHandle
                        profileView.profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                profileView.resources,
                                R.drawable.ic_icon_game_controller,
                                null
                            )
                        )
                        profileView.profileHandleContainer.visibility = View.VISIBLE
                    }
                    profileView.profileName.text = userProfile.profileName
                    // The name is left out of accessibility on its own because the tile's content
                    // description already contains it.
                    profileView.profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    // INVISIBLE rather than GONE keeps the lock's layout space reserved whether or
                    // not a pin is set.
                    if (userProfile.isProfilePinLocked) {
                        profileView.pinLock.visibility = View.VISIBLE
                    } else {
                        profileView.pinLock.visibility = View.INVISIBLE
                    }
                    ids[index] = profileView.id
                    // The tile goes into profilesContainer, the receiver of the surrounding apply.
                    addView(profileView)
                    profileView.setOnClickListener {
                        fragment.profileClicked(
                            userProfile,
                            it
                        )
                    }
                    // The action phrase comes from the resources in the user's selected language
                    // built above.
                    with(AccessibilityUtils) {
                        profileView.modifyAccessibilityPhrases(
                            activatePhrase = resources.getString(R.string.accessibility_profile_item_selection_action_phrase)
                        )
                    }
                    // The template depends on whether there is a handle, whether one can be
                    // created and whether a pin is set. A profile with no handle that can create
                    // one and is locked gets the create_handle_and_pinlock string. A profile with
                    // a handle that is unlocked gets with_handle. current is 1-based: the second
                    // of three profiles reads current 2, total 3.
                    profileView.contentDescription =
                        CompositeMetrics.getFormattedString(
                            when {
                                userProfile.fullHandle.isNullOrEmpty() -> if (userProfile.canCreateHandle()) {
                                    if (userProfile.isProfilePinLocked) {
                                        R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                                    } else {
                                        R.string.accessibility_unselected_profile_item_with_create_handle
                                    }
                                } else {
                                    if (userProfile.isProfilePinLocked) {
                                        R.string.accessibility_unselected_profile_item_with_pinlock
                                    } else {
                                        R.string.accessibility_unselected_profile_item
                                    }
                                }
                                else -> if (userProfile.isProfilePinLocked) {
                                    R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                                } else {
                                    R.string.accessibility_unselected_profile_item_with_handle
                                }
                            },
                            fragment.requireContext(),
                            "current" to "${index + 1}",
                            "total" to "${userProfiles.size}",
                            "profileName" to userProfile.profileName,
                            "gameHandle" to userProfile.fullHandle
                        )
                }
                // The ids are assigned only after every tile has been added, so all referenced
                // views exist in the container.
                binding!!.profilesFlow.referencedIds = ids
            }
        }
    }

    /**
     * Margins fall back to 0 when the layout params are not MarginLayoutParams. The !! requires
     * the view to have layout params already.
     */
    private fun NestedScrollView.getScrollInsets(): ViewSpacing {
        val scroll = this
        val params = scroll.layoutParams!!
        return ViewSpacing(
            paddingTop = scroll.paddingTop,
            paddingBottom = scroll.paddingBottom,
            paddingLeft = scroll.paddingLeft,
            paddingRight = scroll.paddingRight,
            marginTop = (params as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0,
            marginBottom = (params as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0,
            marginLeft = (params as? ViewGroup.MarginLayoutParams)?.leftMargin
                ?: 0,
            marginRight = (params as? ViewGroup.MarginLayoutParams)?.rightMargin
                ?: 0
        )
    }

    /**
     * Exactly one of the profile container and the spinner is visible at a time.
     */
    fun showProgress(showProgress: Boolean) {
        binding!!.constraintLayout.visibility = if (showProgress) View.GONE else View.VISIBLE
        loadingView?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Any binding!! access after this throws.
        binding = null
    }

    /**
     * If the view model was never created, a tap only logs and records the command.
     */
    private fun profileClicked(userProfile: UserProfile, view: View) {
        Log.d(
            TAG,
            "selectProfile: ${userProfile.profileName}:${userProfile.isProfilePinLocked}"
        )
        CommandLogger.logCommand(SelectProfileCommand())

        // The selection itself, including any pin step, is left to the view model.
        viewModel?.selectProfile(userProfile)
    }

    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        fun deF(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)
        fun newInstance(): ProfilesGateFragment {
            return ProfilesGateFragment()
        }
    }
}
