/*
 * The card the achievements list shows first while the device is offline: a line saying that what
 * follows may be out of date.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class OfflineModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    override fun createNewHolder(parent: android.view.ViewParent): KotlinEpoxyHolder =
        object : KotlinEpoxyHolder() {}

    override fun getDefaultLayout(): Int = R.layout.achievement_offline_card
}
