/*
 * Converts the account query's response between JSON and its data classes. AccountDataAdapter
 * reads the top-level "account" field, which may be null, and hands that object to AccountAdapter.
 * AccountAdapter reads __typename, then rewinds to read the same object's fields through the
 * account fragment's adapter. The rewind works only because the account object is wrapped with
 * obj(true), which buffers it first. Writing follows the same path in reverse, and the fragment's
 * fields are flattened into the account object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters

object AddContextAdapters {
  object AccountDataAdapter : Adapter<AccountQuery.AccountData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.AccountData {
      var account: AccountQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that AccountAdapter can rewind over the same object; a JSON null here
          // yields a null account.
          0 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AccountQuery.AccountData(
          account = account
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountQuery.AccountData) {
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.account)
    }

    private val RESPONSE_NAMES: List<String> = listOf("account")
  }

  object AccountAdapter : Adapter<AccountQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountQuery.Account {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException instead of building an Account.
      check(__typename != null) {
      "__typename was not found"
      }

      // The fragment fields are read from the same object again.
      reader.rewind()
      val accountFragment = AccountFragmentAdapters.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

      return AccountQuery.Account(
          __typename = __typename,
          accountFragment = accountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // Fragment fields are written into the same object right after __typename, with no key of
      // their own, mirroring how they are read.
      AccountFragmentAdapters.AccountFragmentAdapter.toJson(writer, customScalarAdapters, `value`.accountFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
