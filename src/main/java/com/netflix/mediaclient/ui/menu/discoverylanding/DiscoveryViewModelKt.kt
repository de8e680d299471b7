/*
 * Builds the fallback button list that CurrentGame uses: three buttons of the same kind, each
 * wrapping a different action name around one shared action fragment.
 */
@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton

/**
 * Buttons used when the current game's section brings none.
 */
fun getDefaultButtonList(): List<PinotHawkinsButton> {
    // All three actions share this one fragment instance, and only its first argument is set.
    val fragment = AnyAction("AnyAction", null, null, null, null, null, null)
    // Every button shares the type name and a null second argument.
    val resumeGameButton = PinotHawkinsButton(
        "PinotHawkinsButton",
        null,
        PinotHawkinsButton.OnPress(
            "PinotResumeGameAction",
            fragment
        )
    )
    val achievementsButton = PinotHawkinsButton(
        "PinotHawkinsButton",
        null,
        PinotHawkinsButton.OnPress(
            "PinotNavigateToAchievementsAction",
            fragment
        )
    )
    val friendsButton = PinotHawkinsButton(
        "PinotHawkinsButton",
        null,
        PinotHawkinsButton.OnPress(
            "PinotNavigateToFriendsAction",
            fragment
        )
    )
    // The buttons are listed in this order: resume, achievements, friends.
    return listOf(
        resumeGameButton,
        achievementsButton,
        friendsButton
    )
}
