/*
 * Other names under which the generated leaderboard selections name the leaderboard schema types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias LeaderboardName = GraphQLID
typealias NGPLeaderboard = DiscreteEventTracked
typealias LeaderboardEntriesConnection = MeasurementReported
typealias LeaderboardResult = PushNotificationPresented
