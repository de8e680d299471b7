/*
 * Parses canned responses for two mutations whose results are outcome unions, through one parse
 * helper that feeds a JSON string to parseResponse and returns dataOrThrow. The first test checks
 * that the named branch is the only one filled, down into nested fragments. The second checks that
 * a branch lacking a field it needs throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An outcome union is read by its __typename: only that branch is filled, from the same object. */
class OutcomeUnionParsingTest {
    private fun <D : Operation.Data> Operation<D>.parse(json: String) =
        parseResponse(Buffer().writeUtf8(json).jsonReader()).dataOrThrow()

    @Test
    fun theTypenamePicksTheBranchThatIsFilled() {
        // trimMargin drops each line's indent and leading |, leaving plain JSON across the lines.
        val rejected = UpiSetHandleMutation("neo").parse(
            """{"data":{"upiSetHandle":{"__typename":"UPIHandleModerationError","alert":{"__typename":"AlertDialog",
              |"title":{"__typename":"LocalizedString","value":"Not allowed"},"errorCode":"MOD-1",
              |"dismissAction":{"label":{"__typename":"LocalizedString","value":"OK"}}}}}}""".trimMargin(),
        ).upiSetHandle!!
        assertNull(rejected.onUPISetHandleSuccess)
        assertNull(rejected.onUPIHandleValidationError)
        // alertFields is the fragment holding the alert's own fields; title and dismissAction each
        // reach their text through localizedStringFields.
        val alert = rejected.onUPIHandleModerationError!!.alert!!.alertFields
        assertEquals("Not allowed", alert.title?.localizedStringFields?.value)
        assertEquals("MOD-1", alert.errorCode)
        assertEquals("OK", alert.dismissAction?.label?.localizedStringFields?.value)

        val tooLarge = GenerateLinkMutation(ApiStart()).parse(
            """{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_PayloadSizeLimitExceededError","developerMessage":"too big"}}}""",
        ).generateLink!!
        // The PayloadSizeLimitExceeded typename fills onPayloadLimitExceeded, whose message is
        // read from the developerMessage key.
        assertEquals("too big", tooLarge.onPayloadLimitExceeded?.message)
        assertNull(tooLarge.onSuccess)
        assertNull(tooLarge.onError)
    }

    @Test
    fun aBranchMissingItsRequiredFieldFailsTheParse() {
        val missing = runCatching {
            // The success typename with no other fields lacks what that branch requires, so the
            // parse throws and runCatching keeps the exception.
            GenerateLinkMutation(ApiStart()).parse("""{"data":{"ngpLinks_generateLink":{"__typename":"NGPLinks_GenerateLinkSuccess"}}}""")
        }.exceptionOrNull()
        assertTrue("$missing", missing is ApolloException)
    }
}
