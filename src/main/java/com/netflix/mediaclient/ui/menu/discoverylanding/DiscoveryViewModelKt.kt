/*
 * Builds the fallback button list that CurrentGame uses: three buttons of the same kind, each
 * wrapping a different action name around one shared action fragment.
 */
@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetricsCollector

/**
 * Buttons used when the current game's section brings none.
 */
fun getDefaultButtonList(): List<DeviceBatteryMetricsCollector> {
    // All three actions share this one fragment instance, and only its first argument is set.
    val fragment = CompositeMetricsCollectorBuilder("AnyAction", null, null, null, null, null, null)
    // Every button shares the type name and a null second argument.
    val resumeGameButton = DeviceBatteryMetricsCollector(
        "PinotHawkinsButton",
        null,
        DeviceBatteryMetricsCollector.getMetric(
            "PinotResumeGameAction",
            fragment
        )
    )
    val achievementsButton = DeviceBatteryMetricsCollector(
        "PinotHawkinsButton",
        null,
        DeviceBatteryMetricsCollector.getMetric(
            "PinotNavigateToAchievementsAction",
            fragment
        )
    )
    val friendsButton = DeviceBatteryMetricsCollector(
        "PinotHawkinsButton",
        null,
        DeviceBatteryMetricsCollector.getMetric(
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
