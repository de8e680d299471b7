/*
 * Defines the closed set of social events, each a data class carrying the SocialPlayer and AppView
 * values for one interaction. Because the interface is sealed, a when over SocialEvent can cover
 * every case without an else branch, and data-class equality compares events by their values.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.section.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

public sealed interface SocialEvent : ClEvent {
    public data class SocialPlayerCardPresented(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    public data class SocialPlayerRowPresented(
        val socialPlayer: SocialPlayer,
        @JvmField val appView: AppView,
        val sectionType: SectionType,
        val row: Int
    ) : SocialEvent

    /**
     * parentView is nullable here and in SocialActionSelected, while every other event requires a
     * non-null parentView.
     */
    public data class SocialSelected(val parentView: AppView?, val appView: AppView) : SocialEvent

    public data class SocialActionSelected(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    public data class SocialActionSelectedCancelled(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    public data class SocialActionSelectedClosed(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent
}
