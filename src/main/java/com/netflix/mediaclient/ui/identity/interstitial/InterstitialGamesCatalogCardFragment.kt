/*
 * Inflates a fixed games-catalog card layout as a fragment view. It keeps the view binding only
 * while that view exists, and has the card's scroll view send an accessibility event each time the
 * fragment resumes.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GamesCatalogCardBinding as InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists; onResume relies on that window.
     */
    private var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialGamesCatalogCardBinding.bind(inflater.inflate(R.layout.interstitial_games_catalog_card, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Let accessibility services announce the card as focused
        binding!!.root.sendAccessibilityEvent(8)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    companion object {
        val TAG = "nf_InterstitialGamesCatalogCardFragment_TAG"
    }
}
