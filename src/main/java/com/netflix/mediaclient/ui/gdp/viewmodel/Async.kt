/*
 * Models the state of an asynchronously loaded value as not started, loading, loaded or failed,
 * and each state is readable through invoke(). Loading and Fail can carry a previous value
 * alongside their state. Each subclass builds its toString text from prefixes assigned in its own
 * companion object.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

sealed class Async<out T>(private val value: T?) {
    /**
     * Returns the held value, or null for Uninitialized and for a Loading or Fail created without
     * one.
     */
    open operator fun invoke(): T? = value
    
    object Uninitialized : Async<Nothing>(null)
    data class Loading<T>(private val value: T? = null) : Async<T>(value) {
        override fun toString() = "$loadingPrefix$value)"
        /**
         * Reading loadingPrefix in toString initializes this companion, and its initialized
         * property assigns the prefix first.
         */
        companion object {private val initialized = initLoadingStrings(false); private lateinit var loadingPrefix: String; private fun initLoadingStrings(initialized: Boolean) { if (initialized) initLoadingStrings(false); loadingPrefix = GameOrientation.decodeString(""); }}
    }
    data class Success<T>(private val value: T) : Async<T>(value) {
        /**
         * Narrows the return type from T? to T, so reading a Success needs no null handling.
         */
        override operator fun invoke(): T = value
        override fun toString() = "$successPrefix$value)"
        companion object {private val initialized = initSuccessStrings(false); private lateinit var successPrefix: String; private fun initSuccessStrings(initialized: Boolean) { if (initialized) initSuccessStrings(false); successPrefix = GameOrientation.decodeString(""); }}
    }
    data class Fail<T>(val error: Throwable, private val value: T? = null) : Async<T>(value) {
        override fun toString() = "$failPrefix$error$valueSeparator$value)"
        /**
         * The text reads as the prefix, the error, valueSeparator, the value, then a closing
         * parenthesis.
         */
        companion object {private val initialized = initFailStrings(false); private lateinit var failPrefix: String; private lateinit var valueSeparator: String; private fun initFailStrings(initialized: Boolean) { if (initialized) initFailStrings(false); valueSeparator = GameOrientation.decodeString("");failPrefix = GameOrientation.decodeString(""); }}
    }
}
