/*
 * The key of one player-support metadata entry: the GrowthSupportMetadataKey enum of the schema.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias PlayerSupportUrlMetadataKey = GrowthSupportMetadataKey
