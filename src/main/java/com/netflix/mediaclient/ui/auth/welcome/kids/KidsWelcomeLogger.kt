/*
 * Client-logging of the kids welcome screen: its showing, the next and privacy buttons, and
 * whether the server's welcome image loaded.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

interface KidsWelcomeLogger {
    fun onDialogShown(activity: NetflixActivity)

    fun onNextButtonClick(activity: NetflixActivity)

    fun onPrivacyClick()

    /** trackingInfo is null when the image data was never fetched. */
    fun onServerImageLoad(isSuccess: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)
}
