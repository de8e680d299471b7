/*
 * Parses canned responses for the signup init mutation through a helper that builds it with a
 * StatEventCompleted and "en". The first test follows the mode's __typename into the
 * account-confirm fragment. It also checks that an error reason the enum does not know maps to
 * UNKNOWN__. The second test checks that a flow state with no flowKey is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SignupFlowStateParsingTest {
    private fun parse(json: String) = NgpRegistrationConfigurationMutation(StatEventCompleted(), "en")
        .parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun theModesTypenamePicksItsFragmentAndTheErrorReasonFallsBackToUnknown() {
        // The mode here is the account-confirm kind, so only that branch of modeFields is filled.
        val state = parse("""{"data":{"ngpSignupInit":{"__typename":"NGPSignupFlowState","flowKey":"k1",
            "mode":{"__typename":"NGPSignupAccountConfirmMode","title":{"__typename":"NGPLocalizedString","value":"Confirm"},
            "description":{"__typename":"NGPFormattedString","value":"<b>Go</b>"},
            "consents":[{"__typename":"AcquisitionConsent","consentKey":"tou","required":true,"label":null,"isPreChecked":false}],
            "accept":{"label":{"__typename":"NGPLocalizedString","value":"Accept"}}},
            "error":{"reason":"NEW_REASON","alert":null}}}}""").dataOrThrow().ngpSignupInit!!.signupFlowState

        assertEquals("k1", state.flowKey)
        val fields = state.mode.modeFields
        assertNull(fields.onNGPSignupRegistrationMode)
        val confirm = fields.onNGPSignupAccountConfirmMode!!
        assertEquals("Confirm", confirm.title?.locValue?.value)
        assertEquals("<b>Go</b>", confirm.description?.locFormattedValue?.value)
        assertEquals("tou", confirm.consents!!.single().consentFields.consentKey)
        assertEquals("Accept", confirm.accept?.label?.locValue?.value)
        // NEW_REASON is not among the SignupErrorReason constants, so it is read as UNKNOWN__
        // instead of failing the parse.
        assertEquals(SignupErrorReason.UNKNOWN__, state.error?.reason)
    }

    @Test
    fun aMissingFlowKeyFailsTheParse() {
        val result = runCatching {
            parse("""{"data":{"ngpSignupInit":{"__typename":"NGPSignupFlowState","mode":{"__typename":"NGPSignupOrderConfirmMode"}}}}""")
        }
        // The assertion accepts either way of failing: an exception thrown by parseResponse, or a
        // response that holds its exception.
        assertTrue(result.exceptionOrNull().toString(), result.isFailure || result.getOrNull()?.exception != null)
    }
}
