/*
 * Input value pairing a setting string with a SocialRemoveFriendEnd scope, compared and hashed
 * field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class SocialPresenceUpdated(
  val setting: String,
  val scope: SocialRemoveFriendEnd
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialPresenceUpdated) return false

        if (setting != other.setting) return false

        // Enum constants are singletons, so identity comparison of scope gives the same answer as
        // equals.
        if (scope !== other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        var result = setting.hashCode()
        result = 31 * result + (scope.hashCode())
        return result
    }

    override fun toString():
      String = "NGPPlayerPrivacy_UpdatePrivacySettingInput(setting=$setting, scope=$scope)"
}
