/*
 * The schema enum of the actions a Pinot button or app-icon treatment says it can handle
 * (canHandleActions of PinotCapabilitiesButtonBaseInput and PinotCapabilitiesAppIconEntityTreatmentInput).
 * No value of it is named in this client, so every raw value reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

enum class RegisterForPushNotifications(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): RegisterForPushNotifications =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
