/*
 * Builds the achievements screen from an activity-scoped AchievementsViewModel and keeps its views
 * in step with that ViewModel's LiveData streams. Navigation events dim or restore every list and
 * toggle the spinner, and count updates drive the header text. The all, unlocked and locked state
 * streams each go to their own controller through bindState, which sets the data and then the
 * visibility and opacity. Views that are nullable on the binding are wired only when the inflated
 * layout has them. The ViewModel must be assigned before any observer is registered, and
 * connectivity is reported after the optional first fetch.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.InitialSpacing
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ViewInsets
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementBinding

import java.util.ArrayList

/**
 * Shows the player's achievements: a combined list, the unlocked and locked rows with their
 * section headers, and a count of unlocked achievements.
 */
class AchievementsFragment : NetflixFragment() {

    /**
     * Assigned in onCreateView, so every method that reads it must run after the view is created.
     */
    private lateinit var binding: AchievementBinding
    /**
     * Assigned only inside activity?.run, and used by the observers and by onNetworkChange
     * immediately afterwards.
     */
    private lateinit var viewModel: AchievementsViewModel
    /**
     * Spinner that the Loading event shows and the Loaded event hides.
     */
    private var loadingView: ProgressBar? = null
    /**
     * Null when the arguments hold no ID list. Otherwise the list is copied into a hash set and
     * passed to the combined and unlocked controllers.
     */
    private var recentAchievementIds: Set<String>? = null
    /**
     * Fetched once per fragment instance and handed to the ViewModel factory.
     */
    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.repository()
    // Offline opacity is stored as an integer resource and read lazily as a float.
    private val offlineOpacity: Float by lazy {
        // Reads the value with resolveRefs set to true. Because the property is lazy, resources
        // are only touched the first time applyState sees an offline state.
        TypedValue().also { resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }.float
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Requires an arguments bundle, which newInstance always sets. A bundle without the ID
        // list gives null here.
        recentAchievementIds = recentIdsFrom(arguments!!)?.toHashSet()

        // Inflated with attachToRoot false because the fragment's host attaches the returned root
        // itself.
        binding = AchievementBinding.bind(inflater.inflate(R.layout.achievements_fragment, container, false))
        loadingView = binding.root.findViewById(R.id.loading_view)

        // Scope the ViewModel to the activity.
        activity?.run {
            val factory = AchievementsViewModelFactory(achievementsRepo)
            // With the activity as owner, fragments of the same activity receive the same
            // instance. The factory is only used when that instance is first created.
            viewModel = ViewModelProvider(this, factory)[AchievementsViewModel::class.java]
        }
        // The back button behaves exactly like system back.
        binding.backButton.setOnClickListener { navigateBack() }
        // Navigation
        viewModel.navigateTo.observe(viewLifecycleOwner) { handleEvent(it) }
        // count header text
        viewModel.achievementCount.observe(viewLifecycleOwner) { updateCount(it) }

        // Layouts that lack the combined list skip this whole block, including its observer.
        binding.allAchievementsRecyclerView?.let { recycler ->
            // The combined list of all achievements.
            val controller =
                AchievementsEpoxyController(requireContext(), recentAchievementIds, true)
            recycler.adapter = controller.adapter
            recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            // Titles for the sublists of the combined list.
            val titleBackground = binding.sublistTitlesContainer
            // Title handling is attached only when the layout also has a titles container.
            titleBackground?.let { background ->
                SublistTitlesController(background, controller)
                    .attach(recycler)
            }

            // Each emission replaces the controller's data and then hides both the list and the
            // titles container if the list is empty.
            viewModel.allAchievements.observe(viewLifecycleOwner) {
                bindState(controller, recycler, binding.sublistTitlesContainer, it)
            }
        }

        // The offline banner is shown while the achievements are offline.
        binding.offlineGroup?.let { bar ->
            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                bar.visibility = if (state.offline) View.VISIBLE else View.GONE
            }
        }

        // Section headers for the unlocked and locked rows.
        binding.listTitleUnlocked?.textView?.let { header ->
            header.text = getString(R.string.achievement_list_title_unlocked)
            header.contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }
        binding.listTitleLocked?.textView?.let { header ->
            header.text = getString(R.string.achievement_list_title_locked)
            header.contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        // The unlocked and locked rows scroll horizontally, each driven by the ViewModel's split lists.
        binding.unlockedAchievementsRecyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Receives the recent IDs, unlike the locked-row controller below, which is built with
            // the context alone.
            AchievementsEpoxyController(requireContext(), recentAchievementIds)
                .let {
                    recycler.adapter = it.adapter
                    recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))
                        // The unlocked header title is passed as the header, so an empty unlocked
                        // list hides its section title too.
                        viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state ->
                            bindState(it, recycler, binding.listTitleUnlocked?.textView, state)
                        }
                }
        }
        binding.lockedAchievementsRecyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // No shadow decoration is added to this row.
                AchievementsEpoxyController(requireContext()).let {
                    recycler.adapter = it.adapter
                    viewModel.lockedAchievements.observe(viewLifecycleOwner) { state ->
                        bindState(it, recycler, binding.listTitleLocked?.textView, state)
                    }
                }
        }

            // Initial fetch. The ViewModel stays cached across fragments sharing the
            // activity; fetch only when the fragment has no saved state (first entry).
            if (savedInstanceState == null) {
                viewModel.fetchAchievements()
            }
            // Runs on every view creation, so the connectivity state is reported even when the
            // fetch above is skipped.
            onNetworkChange()

            // Must run after the binding is assigned, because it applies insets to the binding's
            // root.
            initTopOfPageUI()
        return binding.root
    }

    private fun initTopOfPageUI() {
        val view = binding.root
        // The lambda reports the root's initial padding and margins.
        ViewInsets.applyInsets(view, true, true, true, true, false, false, false) { view.initialSpacing() }
    }

    /**
     * Captures the root's starting padding and margins. Margins fall back to 0 when the layout
     * params are not MarginLayoutParams.
     */
    private fun View.initialSpacing() : InitialSpacing {
        val marginLayoutParams = layoutParams!! as? ViewGroup.MarginLayoutParams
        return InitialSpacing(paddingTop, paddingBottom, paddingLeft, paddingRight, marginLayoutParams?.topMargin ?: 0, marginLayoutParams?.bottomMargin ?: 0, marginLayoutParams?.leftMargin ?: 0, marginLayoutParams?.rightMargin ?: 0)
    }

    private fun navigateBack() {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the activity's default behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Loading sets every present list and the titles container to 0.4 alpha and disables them.
     * Loaded sets them back to 1 and enables them. Views missing from the layout are skipped by
     * the safe calls.
     */
    private fun handleEvent(event: AchievementsViewModel.Event) {
        when (event) {
            AchievementsViewModel.Event.Loading -> {
                binding.allAchievementsRecyclerView?.alpha = 0.4f
                binding.allAchievementsRecyclerView?.isEnabled = false
                binding.unlockedAchievementsRecyclerView?.alpha = 0.4f
                binding.unlockedAchievementsRecyclerView?.isEnabled = false
                binding.lockedAchievementsRecyclerView?.alpha = 0.4f
                binding.lockedAchievementsRecyclerView?.isEnabled = false
                binding.sublistTitlesContainer?.alpha = 0.4f
                binding.sublistTitlesContainer?.isEnabled = false
                loadingView?.visibility = View.VISIBLE
            }
            AchievementsViewModel.Event.Loaded -> {
                binding.allAchievementsRecyclerView?.alpha = 1f
                binding.allAchievementsRecyclerView?.isEnabled = true
                binding.unlockedAchievementsRecyclerView?.alpha = 1f
                binding.unlockedAchievementsRecyclerView?.isEnabled = true
                binding.lockedAchievementsRecyclerView?.alpha = 1f
                binding.lockedAchievementsRecyclerView?.isEnabled = true
                binding.sublistTitlesContainer?.alpha = 1f
                binding.sublistTitlesContainer?.isEnabled = true
                loadingView?.visibility = View.GONE
            }
        }
    }

    /**
     * Show count text only if there are achievements to count.
     */
    private fun updateCount(count: AchievementCount) {
        val countText = binding.achievementCount
        // For example, a total of 0 hides the text, while 3 unlocked out of 10 fills the named
        // arguments unlocked=3 and total=10 into the pattern.
        if (count.total > 0) {
            countText.visibility = View.VISIBLE
            countText.text = MessageFormat
                .format(
                    getString(R.string.achievement_count_unlock_over_total),
                    mapOf("unlocked" to count.unlocked, "total" to count.total))
            // The accessibility text uses its own pattern with the same two named arguments.
            countText.contentDescription = MessageFormat
                .format(
                    getString(R.string.achievement_count_unlock_over_total_a11y),
                    mapOf("unlocked" to count.unlocked, "total" to count.total))
        } else {
            countText.visibility = View.GONE
        }
    }

    /**
     * Feeds one state into a controller, then updates the list and its header.
     */
    private fun bindState(
        controller: AchievementsEpoxyController,
        list: RecyclerView,
        header: View?,
        state: AchievementsState,
    ) {
        // The data is set before the visibility is applied, so the view shows a list only once it
        // holds the new items.
        controller.setData(state)
        applyState(state, list, header)
    }

    /**
     * Sets the common presentation for a state onto a list and its (optional) header:
     *  - If there's no data, the header and the list are hidden.
     *  - If offline, the header is dimmed.
     */
    private fun applyState(
        state: AchievementsState,
        list: RecyclerView?,
        header: View?,
    ) {
        if (header != null) {
            // For example, an empty offline state hides the header, while a non-empty offline
            // state shows it at offlineOpacity.
            header.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
            header.alpha = if (state.offline) offlineOpacity else 1f
        }
        // The list follows the same emptiness rule as the header, but it is never dimmed here.
        list?.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Public so that callers can report connectivity changes after the view exists. It relies on
     * viewModel already being assigned.
     */
    fun onNetworkChange() {
        // Tell the view model whether the network is disconnected.
        viewModel.handleNetworkChange(!NetworkUtils.isNetworkConnected(requireActivity()))
    }

    companion object : LogTag("AchievementsFragment") {
        /**
         * Holds the same string as the LogTag name, exposed as a compile-time constant.
         */
        const val TAG = "AchievementsFragment"

        /**
         * Factory method for creating a new instance of AchievementsFragment.
         */
        fun newInstance(
            recentAchievementIds: ArrayList<String>? = null
        ): AchievementsFragment {
            val fragment = AchievementsFragment()
            val args = Bundle()
            // A null list is stored as-is. The key must stay identical to the one read in
            // recentIdsFrom.
            args.putStringArrayList("AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS", recentAchievementIds)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns null when the key is absent or was stored as null.
         */
        private fun recentIdsFrom(arguments: Bundle): ArrayList<String>? =
            arguments.getStringArrayList("AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS")
    }
}
