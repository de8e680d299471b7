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
