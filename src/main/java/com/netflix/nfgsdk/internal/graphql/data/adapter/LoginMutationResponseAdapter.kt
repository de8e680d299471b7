/*
 * Converts the ngpLogin mutation result between JSON and the LoginMutation model classes.
 * LoginAdapter reads the top-level data object and delegates ngpLogin to NgpLoginAdapter.
 * NgpLoginAdapter first finds __typename, then rewinds and lets the success or failure adapter
 * read the same object again. OnLoginSuccessAdapter reads account through AccountAdapter, which
 * likewise takes __typename and rewinds for the account fragment adapter. The obj(true) wrappers
 * buffer each nested object, so these rewinds have something to return to. Writing mirrors this by
 * emitting fragment fields inline in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation

/** ngpLogin ミューテーションのレスポンスを JSON とモデルの間で変換するアダプター */
object LoginMutationResponseAdapter {

    object NgpLoginAdapter : Adapter<LoginMutation.NgpLogin> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginMutation.NgpLogin {
            var typename: String? = null
            // Only __typename is looked for here; the loop ends at the first selectName result
            // other than 0, and a repeated key overwrites the earlier value.
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A missing __typename fails with IllegalStateException before either type condition
            // is evaluated.
            check(typename != null) { "__typename was not found" }

            // 型条件ごとにオブジェクトの先頭から読み直す
            reader.rewind()
            // The condition is true only when typename is one of LoginSuccess's possible types.
            // For example, typename "LoginFailure" leaves onLoginSuccess null and fills
            // onLoginFailure.
            val onLoginSuccess = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), typename)) {
                OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
            } else null
            // The success branch may have consumed fields, so the reader is reset again before
            // testing the failure condition.
            reader.rewind()
            val onLoginFailure = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), typename)) {
                OnLoginFailureAdapter.fromJson(reader, customScalarAdapters)
            } else null

            return LoginMutation.NgpLogin(
                __typename = typename,
                onLoginSuccess = onLoginSuccess,
                onLoginFailure = onLoginFailure,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginMutation.NgpLogin,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written straight into the current object without a field name,
            // matching how fromJson reads them from the same object.
            if (value.onLoginSuccess != null) {
                OnLoginSuccessAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
            }
            if (value.onLoginFailure != null) {
                OnLoginFailureAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
            }
        }
    }


    object AccountAdapter : Adapter<LoginMutation.Account> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginMutation.Account {
            var typename: String? = null
            while (reader.selectName(fieldNames) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // As in NgpLoginAdapter, the fragment cannot be built without a __typename, so its
            // absence fails here.
            check(typename != null) { "__typename was not found" }

            // フラグメントはオブジェクトの先頭から読み直す
            reader.rewind()
            val accountFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

            return LoginMutation.Account(
                __typename = typename,
                accountFragment = accountFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginMutation.Account,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same JSON object rather than under a
            // nested key.
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
        }
    }


    object OnLoginSuccessAdapter : Adapter<LoginMutation.OnLoginSuccess> {
        private val fieldNames = listOf("account")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginMutation.OnLoginSuccess {
            var account: LoginMutation.Account? = null
            while (reader.selectName(fieldNames) == 0) {
                // obj(true) buffers the account object so AccountAdapter can rewind inside it.
                account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }

            // If account was absent from the JSON, the !! throws NullPointerException instead of
            // building a partial model.
            return LoginMutation.OnLoginSuccess(
                account = account!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginMutation.OnLoginSuccess,
        ) {
            writer.name("account")
            AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object OnLoginFailureAdapter : Adapter<LoginMutation.OnLoginFailure> {
        /**
         * selectName returns the list index, so 0 means cause and 1 means __typename in the when
         * below.
         */
        private val fieldNames = listOf("cause", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginMutation.OnLoginFailure {
            var cause: com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause? = null
            var typename: String? = null
            // Fields may arrive in either order; the loop ends on the first result that is neither
            // 0 nor 1.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        cause = com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required: a missing cause or __typename throws NullPointerException
            // here.
            return LoginMutation.OnLoginFailure(
                cause = cause!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginMutation.OnLoginFailure,
        ) {
            writer.name("cause")
            com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Handles the top-level data object of the mutation response.
     */
    object LoginAdapter : Adapter<LoginMutation.Data> {
        private val fieldNames = listOf("ngpLogin")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginMutation.Data {
            var ngpLogin: LoginMutation.NgpLogin? = null
            while (reader.selectName(fieldNames) == 0) {
                // nullable() turns a JSON null into a null ngpLogin; if the field is absent, the
                // variable also stays null.
                ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }

            return LoginMutation.Data(
                ngpLogin = ngpLogin
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginMutation.Data,
        ) {
            writer.name("ngpLogin")
            // A null ngpLogin is written as JSON null; otherwise the buffered NgpLoginAdapter
            // writes the nested object.
            NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
        }
    }


}
