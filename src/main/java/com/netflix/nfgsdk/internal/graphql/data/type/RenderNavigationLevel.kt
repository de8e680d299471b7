/*
 * Describes the GraphQL union PinotAction for Apollo, listing the thirty-two object types that a
 * PinotAction value may resolve to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RenderNavigationLevel {
    companion object {
        /**
         * Each member is read from another class's companion type field when this companion
         * initialises, so every listed class is loaded first. A type left out of this array is not
         * among the union's possible types, so adding a new action type means adding its
         * descriptor here. ProgressCheckpointComplete is one such member.
         */
        val type: UnionType = UnionType("PinotAction", *arrayOf(
            getHandle.type,
            component4.type,
            getDeviceModel.type,
            OpenView.type,
            getPrevious.type,
            PlayerAccessEvent.type,
            EventHandler.type,
            presentUpgradeMembership.type,
            unregisterEventHandler.type,
            LocationCompanion.type,
            getPlayerTransferInfo.type,
            onNetflixUiHidden.type,
            showNetflixAccessUIIfNecessary.type,
            onNetflixUiShown.type,
            getTopLeaderboardEntries.type,
            resetPreferredLanguage.type,
            Custom.type,
            hideNetflixAccessButton.type,
            getDeviceOSVersion.type,
            AchievementsApi.type,
            component9.type,
            AchievementsRepo.type,
            component6.type,
            onPlayerTransfer.type,
            onPlayerAccessChanged.type,
            showParentalGateModal.type,
            ProgressCheckpointComplete.type,
            getCheckpointNumber.type,
            createMetrics.type,
            checkNotNull.type,
            getReader.type,
            fromValue.type
        ))
    }
}
