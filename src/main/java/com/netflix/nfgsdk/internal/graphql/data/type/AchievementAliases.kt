/*
 * Other names under which the achievement fragment selections type their fields: the
 * definition object (NGPAchievement_Definition, described by PushNotificationsRegistrationType)
 * and the status union (NGPAchievement_Status, described by SampleEventArgs).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias AchievementDefinitionType = PushNotificationsRegistrationType
typealias AchievementStatusType = SampleEventArgs
