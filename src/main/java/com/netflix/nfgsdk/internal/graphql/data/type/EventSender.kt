/*
 * Collects artwork request parameters as optional GraphQL input fields, each left absent unless
 * the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EventSender(
  val artworkType: Optional<ArtworkType> = Optional.Absent,
  val format: Optional<Request> = Optional.Absent,
  val formats: Optional<List<Request>> = Optional.Absent,
  val dimension: Optional<RequestResourceLocationType> = Optional.Absent,
  val features: Optional<NetflixAppPlatformNetflixAppPlatformImpl> = Optional.Absent
) {
  /**
   * Lists all five fields in declaration order under the ArtworkParams label, for example
   * format=..., formats=....
   */
  override fun toString() =
      "ArtworkParams(" +
        "artworkType=$artworkType," +
        " format=$format," +
        " formats=$formats," +
        " dimension=$dimension," +
        " features=$features" +
      ")"
}
