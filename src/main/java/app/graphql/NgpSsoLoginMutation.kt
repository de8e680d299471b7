/*
 * Describes the SSO login mutation, which sends a token, an optional locale and a fixed profile
 * icon size, then parses the reply into NgpSsoLoginData. Its root field is typed by
 * AcceptInvitationRoot rather than the query root. hashCode and toString are overridden to fold in
 * the fixed icon size, while equals stays the generated comparison of ssoToken and locale.
 */
package app.graphql

import app.graphql.ngp.NgpSsoLoginSelections
import app.graphql.response.NgpSsoLoginDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.ProfileIconSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NgpSsoLoginMutation(
    val ssoToken: String,
    val locale: String?
) : Mutation<NgpSsoLoginData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", AcceptInvitationRoot.root).selections(NgpSsoLoginSelections.list).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The JSON order is ssoToken, then the constant icon size, then locale, which
        // NullableStringAdapter writes as JSON null when absent.
        writer.name("ssoToken").apply { StringAdapter.toJson(writer, customScalarAdapters, ssoToken) }
        // The profile icon size is always SQUARE_320, so its raw value is written directly.
        writer.name("profileIconSize").value("SQUARE_320")
        writer.name("locale").apply { NullableStringAdapter.toJson(writer, customScalarAdapters, locale) }
    }

    override fun adapter(): Adapter<NgpSsoLoginData> = NgpSsoLoginDataAdapter.obj()
    override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    override fun name(): String = "NgpSSOLogin"
    override fun id(): String = "e6d36f7b-87d1-428e-bbf7-15a8e1ffebc3"

    /**
     * Mixes the constant icon size into the same 31-multiplier scheme used for the sent variables.
     * That constant is identical for every instance, so equal objects still get equal hashes. The
     * Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        val ssoTokenHash = ssoToken.hashCode() * 31
        val iconSizeHash = (ProfileIconSize.SQUARE_320.hashCode() + ssoTokenHash) * 31
        // A null locale adds 0, so with token hash t and icon hash c the result is (t*31 + c)*31.
        return iconSizeHash + (locale?.hashCode() ?: 0)
    }

    /**
     * The printed type name and icon size come from fixed text and the enum constant, not from
     * this class's own name.
     */
    override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, profileIconSize=${ProfileIconSize.SQUARE_320}, locale=$locale)"
}
