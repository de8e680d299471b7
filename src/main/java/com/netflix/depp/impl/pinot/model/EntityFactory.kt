/*
 * Turns one entity of a section's connection into the entity kind the section lists: an app icon,
 * a box shot or a standard box shot treatment. Other treatments (the play-game billboard) give
 * null, so the section skips them.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

object EntityFactory {
    fun create(entity: PinotUIEntity, rank: Int, section: ParentSection): ServerElementEntityData? {
        val metadata = section.sectionMetadata()
        return when {
            entity.pinotAppIconEntityTreatment != null ->
                ServerElementEntityData.AppIconEntityData(entity, metadata, rank)
            entity.pinotBoxShotEntityTreatment != null ->
                ServerElementEntityData.BoxArtEntityData(entity, metadata, rank)
            entity.pinotStandardBoxshotEntityTreatment != null ->
                ServerElementEntityData.StandardBoxArtEntityData(entity, metadata, rank)
            else -> null
        }
    }
}
