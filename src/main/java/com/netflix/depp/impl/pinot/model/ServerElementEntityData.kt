/*
 * Models the three kinds of entity tile a section can hold, each wrapping an entity fragment with
 * its section metadata and rank. Each variant builds its tracking info through its own tracking
 * function on first read and reuses it afterwards.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.api.ElementData
import com.netflix.depp.impl.pinot.tracking.appIconTrackingInfo
import com.netflix.depp.impl.pinot.tracking.boxArtTrackingInfo
import com.netflix.depp.impl.pinot.tracking.standardBoxArtTrackingInfo
// The entity union of the discovery page (app icon, box shot or standard box shot treatment)
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityFragment

sealed interface ServerElementEntityData : ElementData<EntityFragment>, CacheKeyProvider {

    data class AppIconEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {

        /**
         * Declared in the body, so this value takes no part in the data class's equals, hashCode
         * or copy; a copied instance computes its own value when first read.
         */
        val trackingInfo: TrackingInfo by lazy {
            appIconTrackingInfo(this)
        }
    }

    data class BoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {

        val trackingInfo: TrackingInfo by lazy {
            boxArtTrackingInfo(this)
        }
    }

    data class StandardBoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {

        val trackingInfo: TrackingInfo by lazy {
            standardBoxArtTrackingInfo(this)
        }
    }
}
