/*
 * The orientation an entity shows in: the PinotOrientation enum of the schema.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias Orientation = PinotOrientation
