/*
 * Top-level result of submitting stat values; the list is non-null, and toString prints every
 * element as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class SubmitStatValuesData(val ngpStat_submitStatValuesAsInts: List<NgpStatSubmitStatValuesAsInt>) : Mutation.Data {
    override fun toString(): String = "Data(ngpStat_submitStatValuesAsInts=$ngpStat_submitStatValuesAsInts)"
}
