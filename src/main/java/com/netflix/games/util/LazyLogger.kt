/*
 * Defines logging where message text comes from lambdas, so an implementation can skip building
 * it; the eager String variants wrap their text and forward.
 */
package com.netflix.games.util

interface LazyLogger {
    /**
     * Forwards to put, not to the info or error variants.
     */
    fun putValue(tag: String, text: String) {
        put(tag) { text }
    }

    fun putInfo(tag: String, text: String) {
        putInfoLazy(tag) { text }
    }

    fun putError(tag: String, text: String) {
        putErrorLazy(tag) { text }
    }

    fun putInfoLazy(tag: String, value: () -> String)

    fun putDebug(tag: String, value: () -> String)

    fun put(tag: String, value: () -> String)

    fun putErrorLazy(tag: String, value: () -> String)
}
