/*
 * Holds Apollo schema metadata: a GraphQL object type named "Mutation" and a long set of argument
 * definitions. Each definition is built by passing only an argument name to
 * CompiledArgumentDefinition.Builder and calling build, so no default value or other option is set
 * on any of them. Everything lives in the companion object, which the JVM initializes on first
 * access, so each property is created once and the same reference is returned on every later read.
 * Many names repeat under numbered suffixes, and each suffix is its own separately built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Argument definitions used by the fields of the GraphQL "Mutation" type, and the type itself.
 */
class MaturityLevel {
  /**
   * Initializers run top to bottom the first time any member is touched. None reads another, so
   * their order affects only declaration order, not the values.
   */
  companion object {
    val allocateSyntheticTestsAppData: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("payload").build()

    /**
     * The names "handle", "register" and "revoke" each appear once in this set.
     */
    val handleArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    val registerArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("register").build()

    val revokeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("revoke").build()

    /**
     * Three definitions share the name "data": dataArgument, dataArgument1 and dataArgument2. Each
     * is built by its own call, so they match in name but are three different objects.
     */
    val dataArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    val dataArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    val dataArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

    /**
     * Seventeen definitions are named "input": inputArgument, then inputArgument1 through
     * inputArgument16. The numbering follows declaration order even where other names sit in
     * between, as at preferredLanguageArgument and prefetchArgument.
     */
    val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val removeFriendArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val acknowledgeFriendInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val removePlayerBlockInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val contextInputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("contextInput").build()

    val preferredLanguageArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("preferredLanguage").build()

    val inputArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    @JvmField
    val inputArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument7: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Exposed as a static field in the same way as inputArgument2. These two are the only
     * annotated properties in the companion.
     */
    @JvmField
    val inputArgument8: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument9: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument10: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument11: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument12: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val credentialsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("credentials").build()

    val recaptchaResultArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("recaptchaResult").build()

    /**
     * "options" occurs four times (no suffix, then 1 to 3), "flowKey" five times (no suffix, then
     * 1 to 4) and "fields" three times. Only the suffix tells these apart.
     */
    val optionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val flowKeyArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    /**
     * "isTrialOnly" occurs twice: here and as isTrialOnlyArgument1.
     */
    val isTrialOnlyArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isTrialOnly").build()

    val optionsArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val flowKeyArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    val flowKeyArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val fieldsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

    val flowKeyArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val isTrialOnlyArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isTrialOnly").build()

    val flowKeyArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

    val optionsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val optionsArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    val ngpPlayTokenArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ngpPlayToken").build()

    val gamerAccessTokenArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gamerAccessToken").build()

    /**
     * "gameplaySessionId" and, further down, "ssoToken" each have one numbered second copy.
     */
    val gameplaySessionIdArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    val payloadArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("payload").build()

    val targetProfileGuidArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("targetProfileGuid").build()

    val profileAccessPinArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("profileAccessPin").build()

    val gameplaySessionIdArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameplaySessionId").build()

    val ssoTokenArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    val ssoTokenArgument1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

    val scopeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("scope").build()

    val grantTypeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("grantType").build()

    val authorizationCodeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("authorizationCode").build()

    val stateArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("state").build()

    val mslMasterTokenB64Argument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

    val requestArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("request").build()

    val inputArgument13: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument14: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val prefetchArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("prefetch").build()

    val inputArgument15: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val inputArgument16: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * The type itself, named "Mutation". It is built with no interface list, unlike
     * MobileConnection's type, which passes one to its builder.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()

    /** The Mutation type, under the name the profile switch and check access mutations read it by. */
    fun skipPast(): ObjectType = type
  }
}
