/*
 * On view creation, picks an image source by orientation, passes it through AccessibilityUtils.dmR
 * and has Glide load it into the root view.
 */
package com.netflix.mediaclient.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ViewImageTarget

open class NetflixFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Landscape gets one argument; portrait and any other orientation get the other.
            val imageUrl = AccessibilityUtils.dmR(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ""
            } else {
                ""
            })
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                .load(imageUrl)
                .into(ViewImageTarget(view))
        } catch (e: Exception) {
            // Exceptions are logged rather than rethrown, so view creation still completes.
            Log.error(AccessibilityUtils.dmR(""), AccessibilityUtils.dmR(""))
        }

    }

    companion object {
        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg"

        const val BG_LANDSCAPE_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Landscape.jpg"

        const val TAG = "NetflixFragment_TAG"
    }
}
