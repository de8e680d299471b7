package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * Carries minLength and maxLength bounds plus a pattern string; isHandleRequired defaults to false
 * when not passed.
 */
data class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean = false
)
