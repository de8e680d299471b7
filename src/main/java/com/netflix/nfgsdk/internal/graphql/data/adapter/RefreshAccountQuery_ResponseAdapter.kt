/*
 * Reads the reply of RefreshAccountQuery: the account, or null, as `{ __typename ...accountFields }`,
 * the fragment read from the same object as an AccountFragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter

object RefreshAccountQuery_ResponseAdapter {
  val Data: Adapter<RefreshAccountQuery.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
    "account",
    SignupFlowStateImpl_ResponseAdapter.Spread(
      AccountFragmentAdapters.AccountFragmentAdapter, RefreshAccountQuery::Account, { it.__typename }, { it.accountFields }
    ).obj().nullable(),
    RefreshAccountQuery::Data, { it.account }
  )
}
