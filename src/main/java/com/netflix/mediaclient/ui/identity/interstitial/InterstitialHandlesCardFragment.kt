/*
 * Shows a fixed handles card as a fragment. The layout is inflated and bound when the view is
 * created, the binding is dropped when the view is destroyed, and the card's scroll view emits an
 * accessibility event whenever the fragment resumes.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LeaderboardBinding as InterstitialHandlesCardBinding

class InterstitialHandlesCardFragment : Fragment() {
    private var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = InterstitialHandlesCardBinding.bind(inflater.inflate(R.layout.interstitial_handles_card, container, false))
        this.binding = binding
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Let accessibility services announce the card as focused
        binding!!.rootView.sendAccessibilityEvent(8)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    companion object {
        val TAG = "nf_InterstitialHandleEducationCardFragment_TAG"
    }
}
