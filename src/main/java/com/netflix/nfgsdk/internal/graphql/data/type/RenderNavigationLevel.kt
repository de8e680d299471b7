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
            PinotPrePostPlayExitPlayerAction.type,
            PinotEntityPlaybackAction.type,
            PinotEntityAddToListActionType.typeDefinition(),
            OpenView.type,
            PinotPageRefreshActionType.type,
            PlayerAccessEvent.type,
            EventHandler.navigateToMyListTabAction,
            PinotNavigateToAppStoreAction.type,
            PinotNavigateToAppStoreSheetAction.type,
            LocationCompanion.type,
            NavigateToDisplayPageActionType.getType(),
            NavigateToEpisodesPageAction.type,
            PinotNavigateToDeepLinkInsideAppActionType.type,
            NavigateToFriendsAction.type,
            PinotStartGameAction.type,
            PinotResumeGameAction.type(),
            Custom.type,
            PinotNavigateToAchievementsAction.type,
            PinotEntityAddToRemindersActionType.typeDefinition(),
            AchievementsApi.type,
            PinotExitPlayerAction.type,
            AchievementsRepo.type,
            PinotEntityShareAction.type,
            NavigateToGameUpdateAction.type,
            NavigateToGamesPageAction.type,
            PinotNavigateToCollectionActionType.type,
            ProgressCheckpointComplete.type,
            MessagingNavigateToCollectionAction.type(),
            PinotScrollToEntityAction.type,
            EntityThumbRatingType.type,
            PinotPostPlayWatchCreditsActionType.type,
            PinotNavigateToVerticalVideoFeedAction.type
        ))
    }
}
