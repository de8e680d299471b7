/*
 * Other names under which the friendship, invitation and player block type descriptors list the
 * NGPSocial_Node interface that they implement (first in each list, before
 * NGPSocial_NotificationAwareNode where that one follows).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias FriendshipInterface = NGPSocial_Node
typealias FriendshipInvitationInterface = NGPSocial_Node
typealias PlayerBlockInterface = NGPSocial_Node
typealias ViewSection = NGPSocial_Node
