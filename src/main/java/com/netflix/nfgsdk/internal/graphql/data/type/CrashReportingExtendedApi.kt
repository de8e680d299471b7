/*
 * Input object in which path is required and pageCapabilities has no default, so callers pass
 * Optional.Absent to omit it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CrashReportingExtendedApi(
    val pageCapabilities: Optional<PageCapabilities>,
    val path: String
) {
    override fun toString(): String = "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
}

// The schema name of this input, under which the menu page query and its callers know it.
typealias PinotGamesSdkHomeRequestOptionsInput = CrashReportingExtendedApi
