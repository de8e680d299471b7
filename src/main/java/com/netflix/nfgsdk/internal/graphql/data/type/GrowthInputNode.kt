/*
 * Input object for a growth node: inputNode and nodeType can be sent as explicit null, but
 * inputUserJourneyNode cannot.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class GrowthInputNode(
  public val inputNode: Optional<String?> = Optional.Absent,
  public val inputUserJourneyNode: Optional<GrowthInputUserJourneyNode> = Optional.Absent,
  public val nodeType: Optional<GrowthNodeType?> = Optional.Absent,
)
