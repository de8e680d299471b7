/*
 * The schema enum NGPSignupCopyAction of the SDK config. No caller reads one of its values, so it
 * holds only UNKNOWN__, which keeps the raw value the server sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SignupCopyAction(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("NGPSignupCopyAction", emptyList())

    public fun safeValueOf(rawValue: String): SignupCopyAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
