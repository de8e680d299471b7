/*
 * Models the NGPProfileSwitchFailureReason enum, where each constant carries its exact wire
 * string. fromRawValue turns a received string into a constant, and type exposes the schema
 * descriptor with the same value list. A string outside that list becomes UNKNOWN__. So supporting
 * a new server reason needs both a new constant and a matching entry in the descriptor list, and
 * keeping their order aligned keeps the two easy to compare.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FetchPlayerAutoGenHandlesEnd(val rawValue: String) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  /**
   * The two PIN-incorrect spellings are separate constants, and each matches only its own raw
   * string, so code that checks one of them never sees the other.
   */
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

  UNKNOWN__("UNKNOWN__");


  companion object {
    // Values not known to this client map to UNKNOWN__
    fun fromRawValue(rawValue: String): FetchPlayerAutoGenHandlesEnd {
        // Matching is exact: "PROFILE_DELETED" returns PROFILE_DELETED, while "profile_deleted" or
        // an empty string returns UNKNOWN__.
        return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
      }
      
    /**
     * Lists the fifteen schema values in declaration order and leaves out the client-only
     * UNKNOWN__.
     */
    private val typeInstance = EnumType(
        name = "NGPProfileSwitchFailureReason",
        values = listOf("PASSPORT_NOT_AVAILABLE",
        "PASSPORT_INVALID", "PROFILE_ACCESS_PIN_NOT_SUPPLIED",
        "PROFILE_ACCCESS_PIN_INCORRECT",
        "PROFILE_ACCESS_PIN_INCORRECT",
        "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER",
        "CUSTOMER_LOOKUP_FAILURE", "CUSTOMER_NOT_FOUND",
        "GAMER_ID_CREATION_FAILURE",
        "AUTHORIZATION_FAILURE", "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD",
        "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN", "PROFILE_NOT_MATURE_ENOUGH",
        "PROFILE_DELETED")
      )
    val type: EnumType
        get() = typeInstance
  }

  
}
