/*
 * An Epoxy model that can stick to the top of its list while the rows below it scroll; the list's
 * controller asks each model whether it is sticky.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

interface StickyHeader {
    var isSticky: Boolean
}
