/*
 * A server-driven element as the renderers and view models see it: the GraphQL fragment data it
 * was built from.
 */
package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

interface ElementData<T : Fragment.Data> {
    val data: T
}

/** The element data under the name the renderers and their events give it. */
typealias UiTarget<T> = ElementData<T>

/** The element data under the name the view models and their effects give it. */
typealias UiModel<T> = ElementData<T>
