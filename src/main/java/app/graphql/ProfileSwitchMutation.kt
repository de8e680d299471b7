/*
 * Describes an Apollo mutation that sends a profile GUID, an optional access PIN and an optional
 * gameplay session id, and yields ProfileSwitchData. The client reads its fixed id and name and
 * uses rootField to get the selection tree rooted at AcceptInvitationRoot's type. It sends the
 * three variables written by serializeVariables and decodes the reply with
 * ProfileSwitchDataAdapter. Equality covers all three inputs.
 */
package app.graphql

import app.graphql.ngp.ProfileSwitchSelections
import app.graphql.response.ProfileSwitchDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ProfileSwitchMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
    val gameplaySessionId: String?,
) : Mutation<ProfileSwitchData> {
    override fun id(): String = "35e56d1a-ccef-4217-94bc-8a583b2b3210"

    override fun name(): String = "ProfileSwitch"

    /**
     * Always throws IllegalStateException via error(), so this object supplies no query text.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AcceptInvitationRoot.root.type())
            .selections(ProfileSwitchSelections.root)
            .build()

    override fun adapter(): Adapter<ProfileSwitchData> = ProfileSwitchDataAdapter.obj()

    /**
     * Writes all three keys in a fixed order. profileGuid uses the non-null StringAdapter while
     * the other two use NullableStringAdapter, so a null PIN or session id is sent as an explicit
     * JSON null rather than left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("profileGuid")
        StringAdapter.toJson(writer, customScalarAdapters, profileGuid)
        writer.name("profileAccessPin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, profileAccessPin)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSwitchMutation) return false
        return profileGuid == other.profileGuid &&
            profileAccessPin == other.profileAccessPin &&
            gameplaySessionId == other.gameplaySessionId
    }

    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        // Null optional fields add 0, so with both null the hash is 31 * 31 * profileGuid's hash.
        result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
        result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin, gameplaySessionId=$gameplaySessionId)"
}
