/*
 * Builds the descriptor of the GraphQL union PinotUIEntity from the union's schema name and the
 * descriptor of every concrete type the union may resolve to. Each member is reached through its
 * own companion descriptor. So the first read of PinotUIEntity.type also initializes all those
 * companions, and through them the interfaces each member declares, such as ZenvaDexRequestStatus
 * and SharingApi for PinotHorizontalArtworkWithPlaybackEntityTreatment. The result is one fixed,
 * read-only value that every caller shares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holds only the companion descriptor and has no fields or instances of its own, so code refers to
 * the union through PinotUIEntity.type.
 */
class PinotUIEntity {
  companion object {
    /**
     * UnionType takes the name string first and then the members as a vararg list, in the order
     * written. The string "PinotUIEntity" is the name the union carries, whatever the Kotlin class
     * is called, so it must match the schema. To add or remove a possible type, add or drop its
     * Companion entry here. A type left out is not recorded as a member of this union, even
     * if its own descriptor exists.
     */
    public val type: UnionType =
        UnionType("PinotUIEntity", submitStatRecordNow.Companion.type,
            PinotCreatorHomeEntityTreatment.Companion.type, WebViewPresentation.Companion.type,
            SelectProfileCommand.Companion.type, AchievementActionType.Companion.type,
            ZenvaDexDbRecord.Companion.type(), ConfigChangeListener.Companion.type,
            FriendshipStatusAsync.Companion.type, GamePlayerList.Companion.type,
            LeaderboardOptionCompanion.Companion.type,
            checkDependencies.Companion.type, areClassesAvailable.Companion.type,
            DeepLinksApi.Companion.type, getHasPreviousPage.Companion.type,
            NotificationsApi.Companion.type, component8.Companion.type,
            removeAllAttachments.Companion.type,
            PinotHorizontalArtworkWithPlaybackEntityTreatment.Companion.type,
            AggregatedStat.Companion.type, AccessApi.Companion.type,
            getMembershipStatus.Companion.type, PlayerAccessEventType.Companion.type(),
            getProfile.Companion.type, getProfiles.Companion.type,
            getCurrentProfile.Companion.type, Achievement.Companion.type, ProfilesApi.Companion.type,
            FetchDirectionCompanion.Companion.type, LeaderboardEntry.Companion.type,
            getScore.Companion.type, getPosition.Companion.type,
            AchievementStatus.Companion.type, getEntryCount.Companion.type,
            getEndCursor.Companion.type, getLeaderboardEntries.Companion.type,
            LeaderboardsApi.Companion.type, LeaderboardInfo.Companion.type,
            getLeaderboardInfo.Companion.type, StatsApi.Companion.type(),
            getAggregatedStat.Companion.type, SubmitStatRecordResult.Companion.objectType,
            ShareModalConfig.Companion.type, StatsDatabase.Companion.type(),
            getStartCursor.Companion.type, LeaderboardService.Companion.type,
            getApplicationVersion.Companion.type, getMoreLeaderboardEntries.Companion.type,
            getPayload.Companion.type, TelemetryApi.Companion.objectType,
            getPreferredLanguage.Companion.type, getLegacyGamerAccessToken.Companion.type,
            PlayerAccessInfo.Companion.type(), getLegacyGamerProfileId.Companion.type,
            PinotPostPlayPreviewTileEntityTreatment.Companion.type, CurrentProfile.Companion.type,
            readCoreStats.Companion.type, failedExclusiveAction.Companion.type,
            logError.Companion.type, Platform.Companion.type(), getLocalLogger.Companion.type,
            getPlatform.Companion.type, getLoggingSource.Companion.type, getSequence.Companion.type,
            getCurrentTimeInMs.Companion.type, getErrorReporter.Companion.type,
            toJSONObject.Companion.type, AppStartType.Companion.type,
            getLoggingSchema.Companion.type, logHandledException.Companion.type,
            isDebug.Companion.type, CommandValue.Companion.type(),
            PlatformPlatformImpl.Companion.type(), getId.Companion.type,
            ContextType.Companion.type, addStringToJson.Companion.type,
            Data.Companion.type, addContextType.Companion.type,
            AchievementCount.Companion.type, Ab67034_PinotVerticalClipCardEntityTreatment.Companion.type,
            skipSpaces.Companion.type, CpuFrequencyMetricsCollector.Companion.type,
            accept.Companion.type, getProcessorCountFromProc.Companion.type,
            CpuFrequencyMetricsCollectorInitializer.Companion.type,
            getCheckpointType.Companion.type, sendCLEvent.Companion.type,
            getStepNumber.Companion.type, CompositeMetrics.Companion.type,
            NetflixSdkInitializer.Companion.type,
            LeaderboardOption.Companion.type,
            create.Companion.type, rewind.Companion.type,
            logReflectionException.Companion.type, getLatestDiffAndReset.Companion.type,
            SystemMetricsLoggerDelegate.Companion.objectType, component10.Companion.type,
            readProcFile.Companion.type)
  }
}
