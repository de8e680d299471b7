/*
 * The schema's root mutation type, which every mutation's root field is read from.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Describes the schema's root Mutation object type and the arguments that mutation root fields
 * take. Each argument definition carries only the argument's name, with no type or default. So
 * definitions that share a name, such as "input", "fields", "flowKey" or "options", differ only in
 * which accessor is called. Accessors written as functions build a new definition on every call,
 * while properties build theirs once, when the companion object initializes. authorizationCode()
 * and state() return definitions held by MaturityLevel instead of building their own.
 */
public class MutationType {
  public companion object {
    /**
     * Built once, and both type() and compiledType() return this same instance, so all three are
     * interchangeable.
     */
    public val type: ObjectType = ObjectType.Builder(name = "Mutation").build()

    public fun type(): ObjectType = type

    public fun compiledType(): ObjectType = type

    /**
     * Each call returns a distinct object, so two calls to tokenScope() are not the same instance
     * even though both name "tokenScope".
     */
    public fun tokenScope(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("tokenScope").build()

    public fun rejectInvitationInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public fun acknowledgeInvitationInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public fun addPlayerBlockInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public fun removePlayerBlockInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public fun updatePrivacySettingInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    /**
     * fields() and flowKey() build the same names as signupRegistrationSubmitFields() and
     * signupRegistrationSubmitFlowKey().
     */
    public fun fields(): CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()
    public fun flowKey(): CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()
    /**
     * These properties are built once, and every read returns the same instance, unlike the
     * function accessors around them.
     */
    public val acknowledgeEnforcementArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
    public val unlockedMarkAsReadInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
    /**
     * "options" is also the name built by signupGuestAccountInput() and
     * registeredGuestToCurrentMemberLocale.
     */
    public val accountUpgradeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()
    public fun signupNavigateBackFlowKey(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()
    public fun signupRegistrationSubmitFields(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("fields").build()
    public fun signupRegistrationSubmitFlowKey(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("flowKey").build()
    /**
     * The only argument here named "isTrialOnly"; it sits beside the "fields" and "flowKey"
     * arguments of the registration submit.
     */
    public fun signupRegistrationSubmitIsTrialOnly(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isTrialOnly").build()
    public fun signupGuestAccountInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()
    public val signupAccountConfirmFields: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()
    public val signupAccountConfirmFlowKey: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()
    public val registeredGuestToCurrentMemberLocale: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("options").build()
    /**
     * The moderation request's argument is named "request", not "input" like the invitation and
     * block arguments.
     */
    public fun submitGameModerationRequestInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("request").build()
    public fun acceptInvitationInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public fun sendInvitationInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public fun preferredLanguageArgument(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("preferredLanguage").build()
    public fun growthPlayerSupportUrlContextInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("contextInput").build()
    public fun growthPlayerSupportUrlInput(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
    public val ngpCreateGamingWebSocketAccessTokenMslMasterTokenCbor: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("mslMasterTokenCbor").build()
    public fun gameplaySessionIdArgument(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gameplaySessionId").build()
    public fun profileAccessPinArgument(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("profileAccessPin").build()
    public fun profileGuidArgument(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetProfileGuid").build()
    /**
     * Returns whatever MaturityLevel holds, so whether the instance is shared across calls depends
     * on MaturityLevel.
     */
    public fun authorizationCode(): CompiledArgumentDefinition = MaturityLevel.authorizationCodeArgument
    public fun authorizationType(): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("authorizationType").build()
    /**
     * The same delegation applies here; only authorizationType() builds its definition locally.
     */
    public fun state(): CompiledArgumentDefinition = MaturityLevel.stateArgument
  }
}
