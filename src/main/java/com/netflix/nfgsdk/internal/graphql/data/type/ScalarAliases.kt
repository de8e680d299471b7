/*
 * Other names under which the generated code names the schema's scalars and enums.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias IdType = GraphQLID
typealias Guid = GraphQLID
typealias UnifiedEntityIdType = GraphQLID
typealias DateTimeType = DateTime
typealias DateTimeScalar = DateTime
typealias Timestamp = DateTime
typealias TimestampType = DateTime
typealias MillisType = EpochTimeType
typealias UrlType = UrlScalar

/**
 * Reads the built-in scalars by name.
 */
object ScalarTypes {
    fun string() = GraphQLString.type
}

/**
 * Reads the ID scalar by name.
 */
object IdTypes {
    fun id() = GraphQLID.type
}

/** Other names of the schema enums of the SDK config. */
typealias AgeGateLocation = PlayerGateLocationType
typealias GateLocation = PlayerGateLocationType
typealias GuestTransferExperience = NGPGuestTransferExperience

/** Other names of the schema's root types. */
typealias Query = QueryType
typealias RootQuery = QueryType
typealias RootQueryType = QueryType
typealias QueryRoot = QueryType
typealias NGPQuery = QueryType
typealias Mutation = MutationType
typealias RootMutation = MutationType
typealias MutationRootType = MutationType
