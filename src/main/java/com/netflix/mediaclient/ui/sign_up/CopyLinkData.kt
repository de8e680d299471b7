/*
 * Holds the optional texts of the copy-link sign-up screen as a Parcelable value, pairing each
 * feature icon with its label so the two travel through a Bundle together.
 */
package com.netflix.mediaclient.ui.sign_up

import android.os.Parcelable
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon
import kotlinx.parcelize.Parcelize

@Parcelize
data class CopyLinkData(
    val title: String?,
    val description: String?,
    val signOut: String?,
    val features: List<Pair<AcquisitionIcon?, String?>>,
    val doItLater: String?,
    val copyLink: String?,
    val copyLinkInstruction: String?
) : Parcelable
