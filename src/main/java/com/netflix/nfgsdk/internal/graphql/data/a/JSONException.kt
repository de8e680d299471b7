package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, so unset fields are omitted rather than sent as null.
 */
data class JSONException(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent
) {
  // Reports the schema input name rather than the class name
  override fun toString(): String =
    "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
