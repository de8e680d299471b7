/*
 * Logs the kids welcome screen like the plain one: the landing navigation while it is shown, a
 * Navigate action for next, a Selected event for privacy, and a Presented event for the server's
 * image once it has loaded.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk

class KidsWelcomeLoggerImpl(private val logger: Logger) : KidsWelcomeLogger {
    override fun onDialogShown(activity: NetflixActivity) {
        QoeSdk.getInstance()?.navigationTracker?.startNavigation(activity, AppView.nmLanding, null)
    }

    override fun onNextButtonClick(activity: NetflixActivity) {
        logger.endSession(logger.startSession(Navigate(AppView.continueButton, AppView.nmLanding, null, null)))
        QoeSdk.getInstance()?.navigationTracker?.endNavigation(activity, AppView.nmLanding)
    }

    override fun onPrivacyClick() {
        logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
    }

    override fun onServerImageLoad(isSuccess: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        if (isSuccess) {
            logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))
        }
    }
}
