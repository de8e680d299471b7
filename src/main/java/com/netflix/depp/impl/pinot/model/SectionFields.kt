/*
 * A section that pages: the cursor after its last loaded entity.
 */
package com.netflix.depp.impl.pinot.model

interface SectionFields {
    val endCursor: String?
}
