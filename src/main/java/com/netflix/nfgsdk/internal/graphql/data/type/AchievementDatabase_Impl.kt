/*
 * Declares the Apollo object type PinotSectionConnection, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDatabase_Impl{
    companion object {
        val sectionConnection = ObjectType.Builder("PinotSectionConnection").build()
    }
}
