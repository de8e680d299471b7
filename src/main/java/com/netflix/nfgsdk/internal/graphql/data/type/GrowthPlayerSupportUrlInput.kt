/*
 * The input of the player-support URL mutation, which PlayerSupportUrlInput holds (its string form
 * names it GrowthPlayerSupportUrlInput).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias GrowthPlayerSupportUrlInput = PlayerSupportUrlInput
