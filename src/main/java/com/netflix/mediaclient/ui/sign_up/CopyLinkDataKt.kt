/*
 * Maps a nullable copy-link mode fragment to CopyLinkData, returning null when the fragment itself
 * is null; every text field takes its nested text value, or null at any missing level.
 */
@file:JvmName("CopyLinkDataKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

fun ModeFields.OnNGPSignupCopyLinkMode?.toData() = this?.let {
    CopyLinkData(
        title = title?.locValue?.value,
        description = description?.locValue?.value,
        signOut = signOut?.locValue?.value,
        features = this.planFeatures.orEmpty().map {
            // A null features list becomes empty, and each entry keeps its icon and its
            // description as the label, either of which may be null.
            Pair(
                it.icon,
                it.description?.locValue?.value,
            )
        },
        doItLater = deferCopyLink?.locValue?.value,
        copyLink = copyLink?.locValue?.value,
        copyLinkInstruction = copyLinkInstruction?.locValue?.value,
    )
}
