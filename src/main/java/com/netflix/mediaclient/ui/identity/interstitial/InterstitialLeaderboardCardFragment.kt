/*
 * Shows the leaderboard card as a pager page. It only inflates the layout through a binding
 * imported under an interstitial alias, and sets no data on it. The binding is kept only while the
 * view exists.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.LeaderboardCardBinding as InterstitialLeaderboardCardBinding

/**
 * Interstitial page for the leaderboard card.
 */
class InterstitialLeaderboardCardFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; clearing it releases the old view
     * tree.
     */
    private var binding : InterstitialLeaderboardCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The field and the returned root share the same binding until onDestroyView clears the
        // field.
        val binding = InterstitialLeaderboardCardBinding.inflate(inflater, container).also { this.binding = it };
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    companion object {
        /**
         * The tag of this fragment.
         */
        val TAG = "InterstitialLeaderboardCardFragment_TAG"
    }
}
