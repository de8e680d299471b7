/*
 * Outcome of adding a gallery's items: a footer follows, or nothing more.
 */
package com.netflix.depp.api

enum class SectionOutcome {
    ShowFooter, Default
}
