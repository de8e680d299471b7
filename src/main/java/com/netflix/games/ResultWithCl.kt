/*
 * A NetflixResult together with what the server's response says about the request (its request
 * id), which the CL events of the call carry. ResultWithMeta is the other name its callers use.
 */
package com.netflix.games

data class ResultWithCl<T>(val result: NetflixResult<T>, val metadata: String?)

typealias ResultWithMeta<T> = ResultWithCl<T>
