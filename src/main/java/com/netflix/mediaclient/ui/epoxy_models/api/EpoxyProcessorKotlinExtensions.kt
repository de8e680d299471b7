/*
 * Adds DSL helpers that run a configuration block on a new generated model instance and then add
 * that model to the collector.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.imageUrl(block: ImageUrlModelBuilder.() -> Unit) {
    add(ImageUrlModel_().apply(block))
}

fun ModelCollector.spacer(block: SpacerModelBuilder.() -> Unit) {
    add(SpacerModel_().apply(block))
}

fun ModelCollector.text(block: TextModelBuilder.() -> Unit) {
    add(TextModel_().apply(block))
}
