/*
 * Declares an object type descriptor implementing four interfaces; the list reads each interface's
 * type field, so those companions initialize first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContextType {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment")
            .interfaces(listOf(TallPanelEntityType.type, TallPanelTreatmentType.type, ActionTracked.type,
                    ZenvaDexRequestStatus.type)).build()
    }
}
