/*
 * The GrowthInputUserJourneyNode input object of the schema, the user-journey node a growth input
 * node may carry. This client sets none of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class GrowthInputUserJourneyNode
