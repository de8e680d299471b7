/*
 * The names under which the Apollo 3 operations in app.graphql name the fragments that stand in
 * com.netflix.nfgsdk.internal.graphql.data.fragment, some of them under other class names.
 */
package achievements3

import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError

/** fragment LeaderboardEntries on NGPLeaderboardEntriesConnection. */
typealias LeaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/** fragment LeaderboardEntry on NGPLeaderboardEntry. */
typealias LeaderboardEntry = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry

/** fragment RecurringStateEntries on NGPLeaderboardRecurringState. */
typealias RecurringStateEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries

/** fragment PlayerFields on NGPPlayer. */
typealias PlayerFields = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields

/** fragment PresenceFields on NGPPlayer. */
typealias PresenceFields = com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields

/** fragment BlockFields on NGPPlayer. */
typealias BlockFields = com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields

/** fragment AccountFields on Account. */
typealias AccountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/** fragment Snapshot on NGPProgressSnapshot. */
typealias Snapshot = com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/** fragment SnapshotLite on NGPProgressSnapshot. */
typealias SnapshotLite = com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite

/** fragment LocalizedStringFields on LocalizedString. */
typealias LocalizedStringFields = com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields

/** fragment StatOutcome on NGPStat_SubmitStatValueAsIntResult. */
typealias StatOutcome = com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome

/** fragment AggregatedStatOutcome on NGPStat_AggregatedStatValueResult. */
typealias AggregatedStatOutcome = NoConnectionError

/** fragment GameArtwork on Game. */
typealias GameArtwork = com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork

/** fragment GameSummary on Game. */
typealias GameSummary = com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary

/** fragment GameDetails on Game. */
typealias GameDetails = com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails

/** fragment GameTrailer on Game. */
typealias GameTrailer = com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer

/** fragment PageInfo on PageInfo. */
typealias PageInfo = com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo

/** fragment achievement on NGPAchievement, as the Achievements query selects it. */
typealias NgpAchievementDetails = com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.AchievementFragment

/** fragment PinotCarouselSectionFragment on PinotCarouselSection (the section a section query reads). */
typealias PinotCarouselSectionFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection

/** The discovery section, as DiscoveryNetwork's section results hold it. */
typealias Section = PinotCarouselSectionFragment

/** fragment on PinotDefaultGamesSdkPage, a PinotSectionListPage, as DiscoveryNetwork's page results hold it. */
typealias PinotDefaultGamesSdkPageFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

/** fragment PinotEntityConnection on PinotEntityConnection. */
typealias PinotEntityConnection = com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
