/*
 * Holds one profile record as Apollo fragment data: eleven top-level fields, four of them typed by
 * the nested classes declared here, which nest further down to Handle and the handle
 * configuration. Every class is an immutable holder whose equals, hashCode and toString are
 * written out by hand over its constructor properties. As a result, two trees compare and hash by
 * value all the way down. The two configuration classes pair a required __typename string with
 * several nullable on-prefixed members, and equality checks the name and each member. Nothing is
 * shared or mutated, so instances can be built in any order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Implements Fragment.Data so Apollo can return it as fragment data. guid and userId are the only
 * non-null properties, so every other field may be absent, and comparisons treat two nulls as
 * equal.
 */
class eventAdded(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
  val ngpPlayer: NgpPlayer?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final by default, so this is check admits only eventAdded itself. Each
    // field is then compared with ==, which calls equals on the nested holders, so the comparison
    // is deep.
    if (other !is eventAdded) return false
    // Comparison stops at the first differing field; the order affects only speed, not the result.
    if (guid != other.guid) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    if (isAccountOwner != other.isAccountOwner) return false
    if (isKids != other.isKids) return false
    if (isPinLocked != other.isPinLocked) return false
    if (primaryLanguage != other.primaryLanguage) return false
    if (avatar != other.avatar) return false
    if (publicIdentity != other.publicIdentity) return false
    if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    if (ngpPlayer != other.ngpPlayer) return false

    return true
  }

  /**
   * Folds each field into the running value by multiplying by 31 and adding the field's hash, with
   * a null field adding 0. Int overflow wraps, which does no harm to a hash. It covers the same
   * eleven fields as equals, so equal objects always hash alike, and a new field must be added to
   * both.
   */
  override fun hashCode(): Int {
    var result = guid.hashCode()
    result = 31 * result + userId.hashCode()
    // A null name adds 0, so here the value is just 31 times the previous result.
    result = 31 * result + (name?.hashCode() ?: 0)
    // A non-null Boolean hashes through its boxed hashCode, so false does not give the same
    // contribution as null.
    result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
    result = 31 * result + (isKids?.hashCode() ?: 0)
    result = 31 * result + (isPinLocked?.hashCode() ?: 0)
    result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
    result = 31 * result + (avatar?.hashCode() ?: 0)
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
    result = 31 * result + (ngpPlayer?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration, ngpPlayer=$ngpPlayer)"

  /**
   * A single-field holder hashes to that field's hash, so Avatar(null) hashes to 0 and equals any
   * other Avatar(null).
   */
  class Avatar(
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String =
      "Avatar(url=$url)"
  }

  /**
   * Same single-field pattern as Avatar: a Handle hashes to its string's hash, or 0 when
   * fullHandle is null.
   */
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

    override fun toString(): String =
      "Handle(fullHandle=$fullHandle)"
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

    /**
     * A PublicIdentity with a null handle and one holding Handle(null) both hash to 0 but are
     * unequal, since null is not equal to Handle(null).
     */
    override fun hashCode(): Int = handle?.hashCode() ?: 0

    override fun toString(): String =
      "PublicIdentity(handle=$handle)"
  }

  /**
   * The lengths and the pattern may each be null, while isHandleRequired is always present.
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
     * With all three nullable fields null and isHandleRequired true, the value stays 0 through the
     * first three steps and ends at 31 * 0 + 1 = 1. With the flag false it ends at 0.
     */
    override fun hashCode(): Int {
      var result = handleMinLength?.hashCode() ?: 0
      result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
      result = 31 * result + (handlePattern?.hashCode() ?: 0)
      // The flag contributes 1 or 0 to the hash
      result = 31 * result + (if (isHandleRequired) 1 else 0)
      return result
    }

    override fun toString(): String =
      "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
  }

  class OnFeatureConfigurationUnavailable(
    val reason: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // OnFeatureConfigurationUnavailable and OnFeatureUnavailable have the same shape but are
      // separate classes, so an instance of one never equals an instance of the other, even with
      // the same reason.
      if (other !is OnFeatureConfigurationUnavailable) return false
      if (reason != other.reason) return false

      return true
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String =
      "OnFeatureConfigurationUnavailable(reason=$reason)"
  }

  /**
   * __typename is required while each on-prefixed member is nullable. The class does not check
   * that the non-null member matches the type name, and equals compares all three.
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

    /**
     * With both members null the hash is 961 * __typename.hashCode(), since each null step
     * multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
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

    /**
     * Wraps one nullable HandleConfiguration, so its hash is that configuration's hash, or 0 when
     * absent.
     */
    override fun hashCode(): Int = handleConfiguration?.hashCode() ?: 0

    override fun toString(): String =
      "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
  }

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

    override fun toString(): String =
      "OnFeatureUnavailable(reason=$reason)"
  }

  /**
   * Same __typename-plus-nullable-members pattern as HandleConfiguration, one level up; it reaches
   * HandleConfiguration through onUPIConfiguration.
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
      "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"
  }

  /**
   * All three properties are non-null, so hashCode uses them directly with no null fallback.
   */
  class NgpPlayer(
    val id: String,
    val languageSelectedForGame: String,
    val languageSelectedForNetflixUI: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false
      if (id != other.id) return false
      if (languageSelectedForGame != other.languageSelectedForGame) return false
      if (languageSelectedForNetflixUI != other.languageSelectedForNetflixUI) return false

      return true
    }

    /**
     * The order id, game language, UI language is fixed by the multiplications. Swapping the two
     * language values usually changes the hash, because the earlier one is multiplied by 31 once
     * more.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + languageSelectedForGame.hashCode()
      result = 31 * result + languageSelectedForNetflixUI.hashCode()
      return result
    }

    override fun toString(): String =
      "NgpPlayer(id=$id, languageSelectedForGame=$languageSelectedForGame, languageSelectedForNetflixUI=$languageSelectedForNetflixUI)"
  }
}
