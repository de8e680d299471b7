/*
 * Holds the Apollo argument definitions pageVersion, first and after, plus the interface type
 * PinotSectionListPage, as shared constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class AchievementDatabase {
    companion object {
        /**
         * Each definition carries only an argument name; no default value is attached.
         */
        val pageVersion = CompiledArgumentDefinition.Builder("pageVersion").build()

        val first = CompiledArgumentDefinition.Builder("first").build()

        val after = CompiledArgumentDefinition.Builder("after").build()

        val sectionListPage = InterfaceType.Builder("PinotSectionListPage").build()
    }
}
