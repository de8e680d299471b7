/*
 * Defines an Apollo GraphQL query that looks up public user records for a list of user ids, its
 * only variable. The query returns constant values for its id, text and name, and passes variable
 * writing and response parsing to the generated adapters. rootField builds the response shape from
 * the generated selections. The nested data classes mirror the selection set: each returned entry
 * carries __typename plus three nullable objects, one for each inline fragment. The query's
 * equality and hash depend only on userIds.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PublicUsersQuery as NgpPublicUsersQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * userIds is sent as the non-null list variable [ID!]!. List equality respects order and
 * duplicates, so [a, b] and [b, a] make unequal queries.
 */
public class NgpPublicUsersQuery(
    public val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
    /**
     * The id is the OPERATION_ID constant below and is treated as an opaque value.
     */
    public override fun id(): String = OPERATION_ID

    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    /**
     * withDefaultValues is not passed on, so the written JSON depends only on userIds.
     */
    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        NgpPublicUsersQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    public override
    /**
     * obj() wraps the generated Data adapter so that it reads and writes the JSON object under the
     * response's data key.
     */
    fun adapter(): Adapter<Data> = NgpPublicUsersQueryResponseAdapter.Data.obj()

    public override fun rootField(): CompiledField {
        // The root field is named "data" and typed as the schema's Query type, matching the
        // top-level key of a GraphQL response.
        // The generated selections must describe the same fields as OPERATION_DOCUMENT, or the
        // response shape and the sent text disagree.
        return CompiledField.Builder(
            name = "data",
            type = QueryType.type,
        ).selections(NgpPublicUsersQuerySelections.rootSelections).build()
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is NgpPublicUsersQuery) return false
        // This compares the lists element by element, in order, which keeps equals consistent with
        // hashCode below.
        if (userIds != other.userIds) return false
        return true
    }

    public override fun hashCode(): Int {
        return userIds.hashCode()
    }

    public override fun toString(): String {
        return "NgpPublicUsersQuery(userIds=$userIds)"
    }

    /**
     * ngpPublicUsers is null when the response field is null or absent. An empty list is a
     * separate, non-null value.
     */
    public data class Data(
        public val ngpPublicUsers: List<NgpPublicUser>?,
    ) : Query.Data {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpPublicUsers != other.ngpPublicUsers) return false
            return true
        }

        public override fun hashCode(): Int {
            // A null list hashes to 0, the same as an empty Data.
            return ngpPublicUsers?.hashCode() ?: 0
        }

        public override fun toString(): String {
            return "Data(ngpPublicUsers=$ngpPublicUsers)"
        }
    }

    /**
     * The three on* fields follow the inline fragments in OPERATION_DOCUMENT. Callers should check
     * which one is non-null and not assume that any is set.
     */
    public data class NgpPublicUser(
        public val __typename: String,

        public val onNGPPublicUser: OnNGPPublicUser?,

        public val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,

        public val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is NgpPublicUser) return false
            if (__typename != other.__typename) return false
            if (onNGPPublicUser != other.onNGPPublicUser) return false
            if (onNGPPublicUserNotFoundError != other.onNGPPublicUserNotFoundError) return false
            if (onNGPPublicUserLookupError != other.onNGPPublicUserLookupError) return false
            return true
        }

        public override fun hashCode(): Int {
            // The usual 31-multiplier fold: with all three fragments null, the result is 29791
            // times the __typename hash, wrapping on Int overflow.
            var result = __typename.hashCode()
            result = 31 * result + (onNGPPublicUser?.hashCode() ?: 0)
            result = 31 * result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)
            result = 31 * result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            // The literal is split in the middle of a name. The concatenation rejoins it as
            // onNGPPublicUserNotFoundError.
            return "NgpPublicUser(__typename=$__typename, onNGPPublicUser=$onNGPPublicUser, onNGPPublicUser" +
                "NotFoundError=$onNGPPublicUserNotFoundError, onNGPPublicUserLookupError=" +
                "$onNGPPublicUserLookupError)"
        }
    }

    /**
     * This is the found case. id is always present, while publicIdentity may be null.
     */
    public data class OnNGPPublicUser(
        public val id: String,
        public val publicIdentity: PublicIdentity?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPublicUser) return false
            if (id != other.id) return false
            if (publicIdentity != other.publicIdentity) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (publicIdentity?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
        }
    }

    /**
     * This carries its own __typename because the document selects __typename inside
     * publicIdentity.
     */
    public data class PublicIdentity(
        public val __typename: String,
        public val handle: Handle?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is PublicIdentity) return false
            if (__typename != other.__typename) return false
            if (handle != other.handle) return false
            return true
        }

        public override fun hashCode(): Int {
            // The hash folds __typename with the handle's hash, using 0 for a null handle.
            var result = __typename.hashCode()
            result = 31 * result + (handle?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "PublicIdentity(__typename=$__typename, handle=$handle)"
        }
    }

    /**
     * fullHandle is nullable, so a found user may still have no full handle text.
     */
    public data class Handle(
        public val fullHandle: String?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Handle) return false
            if (fullHandle != other.fullHandle) return false
            return true
        }

        public override fun hashCode(): Int {
            return fullHandle?.hashCode() ?: 0
        }

        public override fun toString(): String {
            return "Handle(fullHandle=$fullHandle)"
        }
    }

    /**
     * This is the not-found case. userId is non-null, so each error entry names the id it
     * concerns.
     */
    public data class OnNGPPublicUserNotFoundError(
        public val __typename: String,
        public val userId: String,
        public val localizedDescription: LocalizedDescription?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPublicUserNotFoundError) return false
            if (__typename != other.__typename) return false
            if (userId != other.userId) return false
            if (localizedDescription != other.localizedDescription) return false
            return true
        }

        public override fun hashCode(): Int {
            // This folds the fields in declaration order: __typename, then userId, then the
            // description's hash or 0.
            var result = __typename.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + (localizedDescription?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localize" +
                "dDescription=$localizedDescription)"
        }
    }

    /**
     * This is used only by the not-found fragment. The lookup-error fragment has its own
     * LocalizedDescription1, so the two never compare equal even with the same value.
     */
    public data class LocalizedDescription(
        public val `value`: String?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is LocalizedDescription) return false
            if (value != other.value) return false
            return true
        }

        public override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        public override fun toString(): String {
            return "LocalizedDescription(value=$value)"
        }
    }

    /**
     * This is the lookup-error case. It has the same fields as the not-found case but is a
     * distinct type, told apart by which property of NgpPublicUser is set.
     */
    public data class OnNGPPublicUserLookupError(
        public val __typename: String,
        public val userId: String,
        public val localizedDescription: LocalizedDescription1?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPublicUserLookupError) return false
            if (__typename != other.__typename) return false
            if (userId != other.userId) return false
            if (localizedDescription != other.localizedDescription) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + (localizedDescription?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localized" +
                "Description=$localizedDescription)"
        }
    }

    /**
     * This matches LocalizedDescription field for field. equals accepts only
     * LocalizedDescription1, so a value from the other fragment is never equal to it.
     */
    public data class LocalizedDescription1(
        public val `value`: String?,
    ) {
        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is LocalizedDescription1) return false
            if (value != other.value) return false
            return true
        }

        public override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        public override fun toString(): String {
            return "LocalizedDescription1(value=$value)"
        }
    }

    public companion object {
        /**
         * This opaque constant is returned by id().
         */
        public const val OPERATION_ID: String = "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

        /**
         * ${'$'} inserts a literal dollar sign, so $userIds reaches the server as a GraphQL
         * variable rather than being read as a Kotlin template. The pieces are split mid-word, as
         * in fullHandl and e, and concatenation restores them. Any edit here must also change the
         * selections and adapters.
         */
        public val OPERATION_DOCUMENT: String =
                "query NgpPublicUsers(${'$'}userIds: [ID!]!) { ngpPublicUsers(userIds: ${'$'}userIds) " +
                "{ __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandl" +
                "e } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription {" +
                " value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription " +
                "{ value } } } }"

        /**
         * This must equal the name after "query" in OPERATION_DOCUMENT, which is NgpPublicUsers.
         */
        public val OPERATION_NAME: String = "NgpPublicUsers"
    }
}
