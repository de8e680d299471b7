/*
 * Shows a sample profile card as a page. onCreateView inflates the card binding, fills its image,
 * name and example handle from fixed resources, and makes the card root visible. The binding is
 * kept in a field only while the view exists.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandleCardBinding

/**
 * Interstitial page that shows an example profile with its handle.
 */
class InterstitialHandleCardFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view tree.
     */
    private var binding : InterstitialHandleCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = InterstitialHandleCardBinding.inflate(inflater, container)
        this.binding = binding

        binding.card.image.setImageResource(R.drawable.super_gal)
        binding.card.profileName.text = getString(R.string.intersititial_handle_card_profile_name)
        binding.card.handleExample.text = getString(R.string.handle_example_sassycat)

        // Set explicitly so the card shows whatever visibility the layout gives the root.
        binding.card.cardRoot.visibility = View.VISIBLE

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
        val TAG = "InterstitialHandleCardFragment_TAG"
    }
}
