/*
 * Input object with three independently optional fields; any field left as Optional.Absent is left
 * out of the sent input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AcquisitionRecaptchaResult(
  public val token: Optional<String?> = Optional.Absent,
  public val error: Optional<String?> = Optional.Absent,
  public val durationMs: Optional<Int?> = Optional.Absent,
)
