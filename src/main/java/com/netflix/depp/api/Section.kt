/*
 * A section of a server-driven page: its fragment data with the request it came from, its row on
 * the page, its section edge id and its tracking id.
 */
package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

interface Section<T : Fragment.Data> : ElementData<T> {
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?
}
