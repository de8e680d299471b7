/*
 * Outcome of adding a section's items: more pages can load, or the section is complete.
 */
package com.netflix.depp.api

enum class SectionResult {
    HasMore, Complete
}
