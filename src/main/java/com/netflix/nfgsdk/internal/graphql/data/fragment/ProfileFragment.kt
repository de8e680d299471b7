package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The profile fields the SDK reads into UserProfileImpl: identity, flags, language, avatar, handle,
 * game languages and the handle rules. Only ucid is always present.
 */
data class ProfileFragment(
    val guid: String?,
    val ucid: String,
    val name: String?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val isPrimary: Boolean?,
    val primaryLanguage: String?,
    val avatar: Avatar?,
    val handleInfo: HandleInfo?,
    val gameLanguages: GameLanguages?,
    val gamingSettings: GamingSettings?,
) : Fragment.Data {
    data class Avatar(val image: Image?)

    data class Image(val url: String?)

    data class HandleInfo(val handle: Handle?)

    data class Handle(val fullHandle: String?)

    data class GameLanguages(val preferredLanguage: String?, val defaultLanguage: String?)

    data class GamingSettings(val handleSettings: HandleSettings?)

    data class HandleSettings(val rules: Rules?)

    data class Rules(val configuration: Configuration?)

    data class Configuration(
        val minLength: Int?,
        val maxLength: Int?,
        val pattern: String?,
        val isHandleRequired: Boolean?,
    )
}
