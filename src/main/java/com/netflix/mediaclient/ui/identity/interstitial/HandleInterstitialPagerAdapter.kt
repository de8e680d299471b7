/*
 * Feeds a ViewPager2 inside an InterstitialDialogFragment with three card pages, building a new
 * fragment for each position when the pager asks for it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The first page shows the player's own avatar and profile name, which the dialog was given.
 */
class HandleInterstitialPagerAdapter(
    fragment: InterstitialDialogFragment,
    private val avatarUrl: String?,
    private val profileName: String?,
) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment; a larger count would reach the throwing else
     * branch.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Either value may be null and is passed on unchanged.
            0 -> InterstitialProfileCardFragment.newInstance(avatarUrl, profileName)
            1 -> InterstitialSocialCardFragment()
            2 -> InterstitialLeaderboardCardFragment()
            else -> throw Exception("Unsupported position index $position for this view pager adapter")
        }
    }
}
