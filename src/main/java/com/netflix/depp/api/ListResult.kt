/*
 * Outcome of adding an item: still pending or complete.
 */
package com.netflix.depp.api

sealed class ListResult {
    object Pending:ListResult()
    object Complete : ListResult()
}
