/*
 * Exception type that carries a message together with its underlying cause.
 */
package com.netflix.nfgsdk.internal.cloudsave

class ZenvaDexException(
    message: String,
    throwable: Throwable,
) : Exception(message, throwable)
