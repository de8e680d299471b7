/*
 * Client logging of the moderation screen: its presentation and the player's choices on it.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.CommandValue

/**
 * ModerationViewModel calls this when it is created and again on each setMessage, and calls
 * logSelected when the guidelines link is tapped.
 */
interface ModerationCL {
    fun logPresented(view: AppView)

    /**
     * The view is what was chosen and parentView is the screen it was chosen on, for example
     * communityGuideline on the ban interstitial.
     */
    fun logSelected(view: AppView, parentView: AppView)
}

class ModerationCLImpl : ModerationCL {
    override fun logPresented(view: AppView) {
        Logger.logEvent(Presented(view, false, null))
    }

    override fun logSelected(view: AppView, parentView: AppView) {
        Logger.logEvent(Selected(view, parentView, CommandValue.SelectCommand, null))
    }
}
