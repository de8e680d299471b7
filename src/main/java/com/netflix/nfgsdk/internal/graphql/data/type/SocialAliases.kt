/*
 * Other names under which the social fragment selections type their fields: the friendship
 * object (NGPFriendship_Friendship, described by WiredConnection), and the social evidence
 * object and its type enum (NGPSocial_Evidence and NGPSocial_EvidenceType, described by
 * NavigationLevel and WebViewGameplayEvent).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias Friendship = WiredConnection
typealias SocialEvidenceType = NavigationLevel
typealias SocialEvidenceKind = WebViewGameplayEvent
