/*
 * Displays one profile's avatar and name on an interstitial card. newInstance writes both values
 * into the arguments bundle, and onCreateView reads them back under the same keys to fill the
 * bound layout, which is kept only until onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.platform.agent.ConnectionListener
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileCardBinding as InterstitialProfileCardBinding

class InterstitialProfileCardFragment : Fragment() {
    private var binding: InterstitialProfileCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialProfileCardBinding.bind(inflater.inflate(R.layout.interstitial_profile_card, container, false))
        this.binding = binding
        // Either value is null if the fragment was built without newInstance or was given null
        // inputs.
        val avatarUrl = arguments?.getString("avatarUrl")
        val profileName = arguments?.getString("profileName")
        val activity = activity
        // getDrawable needs a Context, so the avatar image is set only while an activity is
        // attached.
        if (activity != null) {
            binding.profileMetrics.avatar.showImage(avatarUrl, AppCompatResources.getDrawable(activity, R.drawable.super_gal))
        }
        binding.profileMetrics.profileName.text = profileName ?: ""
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
        const val TAG = "nf_InterstitialProfileCardFragment_TAG"

        /** The string reader the interstitial dialog calls, handed on to the tree's reader. */
        fun decodeString(encoded: String): String = ConnectionListener.decrypt(encoded)

        /**
         * Unlike constructor parameters, the arguments bundle is restored when the framework
         * re-creates the fragment.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialProfileCardFragment {
            val fragment = InterstitialProfileCardFragment()
            val args = Bundle()
            args.putString("avatarUrl", avatarUrl)
            args.putString("profileName", profileName)
            fragment.arguments = args
            return fragment
        }
    }
}
