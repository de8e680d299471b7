/*
 * Sealed set of web view states: seven singleton states, plus Error with a code and type and
 * ShowAlert with a WebViewAlert, so a when over WebViewState can be exhaustive. Each singleton
 * overrides equals, hashCode and toString with fixed behaviour.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.error.ErrorType
import com.netflix.games.social.ui.webview.WebViewAlert

sealed class WebViewState {

    object Dismissed : WebViewState() {
        /**
         * Accepts the same object or any Dismissed instance, which for a singleton means identity;
         * every singleton below repeats this.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Dismissed
        }

        /**
         * A fixed constant stays consistent with equals, because all equal values are this one
         * instance.
         */
        override fun hashCode(): Int {
            return -864713401
        }

        /**
         * Printing this state gives this fixed literal, not the object's name.
         */
        override fun toString(): String {
            return "getMetrics"
        }
    }

    object Finished : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Finished
        }

        override fun hashCode(): Int {
            return -314956383
        }

        override fun toString(): String {
            return "toString"
        }
    }

    object Loading : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Loading
        }

        override fun hashCode(): Int {
            return -678155246
        }

        override fun toString(): String {
            return "diff"
        }
    }

    object Idle : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Idle
        }

        override fun hashCode(): Int {
            return 1196146459
        }

        override fun toString(): String {
            return "putMetric"
        }
    }

    object Loaded : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Loaded
        }

        override fun hashCode(): Int {
            return 1904375083
        }

        override fun toString(): String {
            return "getMetric"
        }
    }

    /**
     * Compared by value: two Errors with the same errorCode and errorType are equal and hash
     * alike.
     */
    data class Error(val errorCode: Int, val errorType: ErrorType) : WebViewState()

    object Ready : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Ready
        }

        override fun hashCode(): Int {
            return -2084371041
        }

        override fun toString(): String {
            return "set"
        }
    }

    object Closed : WebViewState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Closed
        }

        override fun hashCode(): Int {
            return -376726091
        }

        override fun toString(): String {
            return "isValid"
        }
    }

    /**
     * Show an alert.
     */
    data class ShowAlert(val alertObject: WebViewAlert) : WebViewState()
}
