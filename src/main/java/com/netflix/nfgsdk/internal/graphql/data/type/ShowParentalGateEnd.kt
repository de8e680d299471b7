/*
 * Wraps one optional GraphQL input value with value equality, so two instances are equal exactly
 * when their timingEventArgs Optionals are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ShowParentalGateEnd(
  val timingEventArgs: Optional<TimingEventArgs> = Optional.absent(),
) {
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is ShowParentalGateEnd) return false

    if (timingEventArgs != other.timingEventArgs) return false

    return true
  }

  /**
   * Delegates to the single field, keeping the hash consistent with equals.
   */
  override fun hashCode(): Int = timingEventArgs.hashCode()

  override fun toString(): String = "NGPSdkConfigParams(androidParams=$timingEventArgs)"
}
