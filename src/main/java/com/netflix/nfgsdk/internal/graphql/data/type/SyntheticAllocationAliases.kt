/*
 * Other names under which the synthetic test allocation mutation types its payload and reply:
 * the SyntheticAllocationPayload input (described by SocialActionKt), the TestAllocation object
 * and its Int fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias SyntheticAllocationPayload = SocialActionKt
typealias SyntheticTestAllocation = TestAllocation
typealias SyntheticTestValue = GraphQLInt
