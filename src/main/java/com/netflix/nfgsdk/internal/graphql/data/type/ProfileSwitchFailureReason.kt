/*
 * Maps the NGPProfileSwitchFailureReason schema enum to Kotlin constants, each carrying its raw
 * GraphQL string. The nested Accessor exposes the EnumType and turns a raw string back into a
 * constant, falling back to UNKNOWN__ when nothing matches. The companion holds the shared
 * Accessor and the EnumType, which is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Defines the possible reasons why a profile switch failed.
 */
enum class ProfileSwitchFailureReason(
  val rawValue: String
) {
  /**
   * For every constant, including UNKNOWN__, the raw value equals the constant's name.
   */
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),

  PASSPORT_INVALID("PASSPORT_INVALID"),

  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),

  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),

  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),

  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),

  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),

  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),

  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),

  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),

  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),

  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),

  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),

  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),

  PROFILE_DELETED("PROFILE_DELETED"),

  /**
   * Fallback for raw values not listed above.
   */
  UNKNOWN__("UNKNOWN__");

  class Accessor {
    fun type(): EnumType = ProfileSwitchFailureReason.type()

    /**
     * Scans values() in declaration order and compares rawValue exactly, which is case-sensitive.
     * For example, "PROFILE_DELETED" yields PROFILE_DELETED, while "profile_deleted" or any other
     * unlisted string yields UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): ProfileSwitchFailureReason = ProfileSwitchFailureReason.values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }

  companion object {
    val accessor: Accessor = Accessor()

    private val type: EnumType = EnumType("NGPProfileSwitchFailureReason")

    fun type(): com.apollographql.apollo3.api.EnumType = ProfileSwitchFailureReason.type
  }
}
