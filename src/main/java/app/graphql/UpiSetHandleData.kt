/*
 * Mutation result whose upiSetHandle may be null; toString prints it under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class UpiSetHandleData(val upiSetHandle: UpiSetHandle?) : Mutation.Data {
    override fun toString() = "Data(upiSetHandle=$upiSetHandle)"
}
