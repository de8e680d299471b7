/*
 * Reads the reply of NgpSignupRegisteredGuest2MemberMutation: ngpRegisteredGuestToCurrentMember
 * as `{ __typename ...signupFlowState }`, as the other signup steps read theirs.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation

object NgpSignupRegisteredGuest2MemberMutationDataAdapter {
  val Data: Adapter<NgpSignupRegisteredGuest2MemberMutation.Data> = SignupStepMutations_ResponseAdapter.RegisteredGuest2MemberData
}
