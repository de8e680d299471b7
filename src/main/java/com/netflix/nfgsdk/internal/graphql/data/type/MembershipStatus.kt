/*
 * Maps GraphQL MembershipStatus strings to enum constants, with UNKNOWN__ as the fallback for any
 * string that matches none.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Current status of membership
 */
enum class MembershipStatus(
  val rawValue: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only the four schema values are listed here; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
      "MembershipStatus",
      listOf(
        "CURRENT_MEMBER",
        "FORMER_MEMBER",
        "NEVER_MEMBER",
        "NON_REGISTERED_MEMBER"
      )
    )

    /**
     * Scans entries in order and compares exactly, so case matters: "FORMER_MEMBER" gives
     * FORMER_MEMBER, while "former_member" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MembershipStatus = entries.firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}
