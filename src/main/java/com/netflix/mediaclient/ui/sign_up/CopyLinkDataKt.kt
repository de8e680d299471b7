/*
 * Maps a nullable copy-link mode fragment to CopyLinkData, returning null when the fragment itself
 * is null; every text field takes its nested text value, or null at any missing level.
 */
@file:JvmName("CopyLinkDataKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

fun ModeFields.OnNGPSignupCopyLinkMode?.toData() = this?.let {
    CopyLinkData(
        title = title?.text?.value,
        description = description?.text?.value,
        signOut = signOut?.text?.value,
        features = this.features.orEmpty().map {
            // A null features list becomes empty, and each entry keeps its sequence as the icon
            // and its nested text as the label, either of which may be null.
            Pair(
                it.sequence,
                it.text?.text?.value,
            )
        },
        doItLater = doItLater?.text?.value,
        copyLink = copyLink?.text?.value,
        copyLinkInstruction = copyLinkInstruction?.text?.value,
    )
}
