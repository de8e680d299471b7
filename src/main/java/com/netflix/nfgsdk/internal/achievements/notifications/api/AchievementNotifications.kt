/*
 * The achievement unlock notifications of one game session, which SdkUiImpl starts once and holds
 * as its notification session: they follow the foreground activity for as long as they live.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.api

interface AchievementNotifications
