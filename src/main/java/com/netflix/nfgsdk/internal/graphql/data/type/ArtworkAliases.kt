/*
 * Other names of the artwork request inputs: ArtworkParams (described by EventSender), its
 * dimension (ArtworkDimension, described by RequestResourceLocationType), its format enum and
 * its features.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias ArtworkParamsInput = EventSender
typealias ArtworkParams = EventSender
typealias ArtworkDimensionsInput = RequestResourceLocationType
typealias Request = ImageFormat
typealias NetflixAppPlatformNetflixAppPlatformImpl = ArtworkFeaturesInput
