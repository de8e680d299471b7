/*
 * Maps the server's signup error strings to enum constants, and sends every unrecognised string to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SignupErrorReason(
  public val `value`: String,
) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * An enum value that represents unknown values returned by the server.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * UNKNOWN__ is left out of this schema list because it is a client-side fallback and not a
     * server value.
     */
    public val type: EnumType = EnumType("SignupErrorReason", listOf(
        "ACCOUNT_ALREADY_EXISTS", "UNKNOWN_ERROR"
      ))

    /**
     * Matching is exact and case-sensitive, so "account_already_exists" or a new server value
     * returns UNKNOWN__ rather than throwing.
     */
    public fun fromValue(`value`: String): SignupErrorReason = entries.firstOrNull { it.value ==
        value } ?: UNKNOWN__
  }
}
