/*
 * Other names under which the generated selections name the schema's scalars.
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
