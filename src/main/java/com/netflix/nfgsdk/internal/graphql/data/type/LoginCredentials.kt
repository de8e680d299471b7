/*
 * Holds login input fields; countryCode is an Optional, so it may be left absent entirely.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String>
)
