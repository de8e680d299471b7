/*
 * Picks the entity data variant for a treatment by its type name, passing the treatment, metrics
 * and index through unchanged. Unknown type names return null, so callers must handle a missing
 * entity.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError

fun TimeoutError.entityDataFor(index: Int, metrics: CompositeMetrics): ServerElementEntityData? {
    return when (diff) {
        "PinotStandardBoxshotEntityTreatment" -> {
            ServerElementEntityData.CompositeMetrics(this, metrics, index)
        }
        "PinotBoxShotEntityTreatment" -> {
            ServerElementEntityData.diff(this, metrics, index)
        }
        "PinotAppIconEntityTreatment" -> {
            ServerElementEntityData.putMetric(this, metrics, index)
        }
        else -> {
            null
        }
    }
}
