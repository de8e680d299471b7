/*
 * Holds one profile record read from a GraphQL response as an immutable Apollo fragment data
 * object, with the nested icon, public identity, identity configuration and game-language objects
 * as inner classes. Every class replaces the default identity-based equals, hashCode and toString
 * with value semantics over all its constructor properties, so two instances built from identical
 * JSON compare equal and can serve as map keys or in change detection. Nullable properties compare
 * equal when both are null and add 0 to the hash. Nothing here parses or validates data; instances
 * are built elsewhere and never change after construction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * guid and userId are the only non-null properties at this level; every other value may be absent
 * from the response and is then null.
 */
class reinitForVppa(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val icon: Icon?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
  val ngpPlayer: NgpPlayer?,
) : Fragment.Data {
  /**
   * Compares the same eleven properties that hashCode mixes, in the same order, returning false at
   * the first mismatch; nested objects are compared through their own equals, so equality reaches
   * down to leaf values such as Image.url.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is reinitForVppa) return false
    if (guid != other.guid) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    if (isAccountOwner != other.isAccountOwner) return false
    if (isKids != other.isKids) return false
    if (isPinLocked != other.isPinLocked) return false
    if (primaryLanguage != other.primaryLanguage) return false
    if (icon != other.icon) return false
    if (publicIdentity != other.publicIdentity) return false
    if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    if (ngpPlayer != other.ngpPlayer) return false

    return true
  }

  /**
   * Standard 31-multiplier fold starting from guid.hashCode(): each later property multiplies the
   * running value by 31 before adding its own hash, so field order matters and a null adds 0. Int
   * overflow wraps silently, which is harmless for hashing. A new property has to be added here
   * and in equals together, or equal objects could hash differently.
   */
  override fun hashCode(): Int {
    var result = guid.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
    result = 31 * result + (isKids?.hashCode() ?: 0)
    result = 31 * result + (isPinLocked?.hashCode() ?: 0)
    result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
    result = 31 * result + (ngpPlayer?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed label is ProfileFields, not the class name, so log searches need that label;
   * nested values print through their own toString.
   */
  override fun toString(): String =
      "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, " +
      "isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, icon=$icon, " +
      "publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration, " +
      "ngpPlayer=$ngpPlayer)"

  /**
   * Icon and Image form a two-level chain down to a nullable url; either level may be null, and a
   * null image hashes to 0.
   */
  class Icon(
    val image: Image?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon) return false
      if (image != other.image) return false

      return true
    }

    override fun hashCode(): Int = image?.hashCode() ?: 0

    override fun toString(): String = "Icon(image=$image)"
  }

  class Image(
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String = "Image(url=$url)"
  }

  class PublicIdentity(
    val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false
      if (handle != other.handle) return false

      return true
    }

    override fun hashCode(): Int = handle?.hashCode() ?: 0

    override fun toString(): String = "PublicIdentity(handle=$handle)"
  }

  class Handle(
    val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false
      if (fullHandle != other.fullHandle) return false

      return true
    }

    override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  /**
   * __typename is non-null and takes part in equality and hashing alongside both branch
   * properties, so two configurations with identical branches but different __typename are
   * unequal.
   */
  class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentityConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIConfiguration != other.onUPIConfiguration) return false
      if (onFeatureUnavailable != other.onFeatureUnavailable) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, " +
        "onFeatureUnavailable=$onFeatureUnavailable)"
  }

  class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIConfiguration) return false
      if (handleConfiguration != other.handleConfiguration) return false

      return true
    }

    override fun hashCode(): Int = handleConfiguration?.hashCode() ?: 0

    override fun toString(): String = "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
  }

  /**
   * Same shape as PublicIdentityConfiguration one level down: a __typename plus one nullable
   * property per possible result.
   */
  class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HandleConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
      if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, " +
        "onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
  }

  /**
   * Values are stored as received, without range or pattern checks, so consumers must cope with
   * null limits, a minimum above the maximum, or any handlePattern string.
   */
  class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleConfiguration) return false
      if (handleMinLength != other.handleMinLength) return false
      if (handleMaxLength != other.handleMaxLength) return false
      if (handlePattern != other.handlePattern) return false
      if (isHandleRequired != other.isHandleRequired) return false

      return true
    }

    /**
     * Starts from handleMinLength's hash, or 0 when null, because there is no non-null first
     * field; an Int hashes to its own value and Boolean true hashes to 1231. Example: min 3, max
     * null, pattern null, required true gives ((3*31+0)*31+0)*31+1231 = 90604.
     */
    override fun hashCode(): Int {
      var result = handleMinLength?.hashCode() ?: 0
      result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
      result = 31 * result + (handlePattern?.hashCode() ?: 0)
      result = 31 * result + isHandleRequired.hashCode()
      return result
    }

    override fun toString(): String =
        "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, " +
        "handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
  }

  class OnFeatureConfigurationUnavailable(
    val reason: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureConfigurationUnavailable) return false
      if (reason != other.reason) return false

      return true
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
  }

  /**
   * Shaped exactly like OnFeatureConfigurationUnavailable but a distinct class, so instances of
   * the two never compare equal even with the same reason.
   */
  class OnFeatureUnavailable(
    val reason: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureUnavailable) return false
      if (reason != other.reason) return false

      return true
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String = "OnFeatureUnavailable(reason=$reason)"
  }

  class NgpPlayer(
    val preferredLanguageForGame: String,
    val defaultLanguageForGame: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false
      if (preferredLanguageForGame != other.preferredLanguageForGame) return false
      if (defaultLanguageForGame != other.defaultLanguageForGame) return false

      return true
    }

    /**
     * Both languages are non-null, so no 0 fallback is needed. Example: preferred "a" (hash 97)
     * and default "b" (hash 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
      var result = preferredLanguageForGame.hashCode()
      result = 31 * result + defaultLanguageForGame.hashCode()
      return result
    }

    override fun toString(): String =
        "NgpPlayer(preferredLanguageForGame=$preferredLanguageForGame, defaultLanguageForGame=$defaultLanguageForGame)"
  }
}
