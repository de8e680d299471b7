/*
 * Outcome of adding a page's items: still loading or complete.
 */
package com.netflix.depp.api

enum class RenderResult {
    Loading, Complete
}
