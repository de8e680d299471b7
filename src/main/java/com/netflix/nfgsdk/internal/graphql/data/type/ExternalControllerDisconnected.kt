/*
 * Maps the raw strings ONLINE and OFFLINE of the NGPPresence_Status enum to Kotlin constants.
 * UNKNOWN__ catches any other string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExternalControllerDisconnected(val rawValue: String) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),

  UNKNOWN__("UNKNOWN__");


  companion object {
    // Values not known to this client map to UNKNOWN__
    fun fromRawValue(rawValue: String): ExternalControllerDisconnected {
        // The search is case-sensitive, so "online" yields UNKNOWN__ and not ONLINE.
        return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
      }
      
    /**
     * The schema descriptor lists only the two real values, and UNKNOWN__ exists only on the
     * client.
     */
    private val typeInstance = EnumType(
        name = "NGPPresence_Status",
        values = listOf("ONLINE", "OFFLINE")
      )
    val type: EnumType
        get() = typeInstance
  }

  
}
