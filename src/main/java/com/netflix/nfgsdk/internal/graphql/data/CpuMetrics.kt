/*
 * Defines an Apollo GraphQL query that looks up one player by a handle input and models the typed
 * reply. Because CpuMetrics implements Query, the Apollo runtime takes the operation text from
 * document(), writes the single handle variable through serializeVariables, and parses the JSON
 * reply into Data with adapter(). The reply runs from Data to NgpPlayer, which holds the
 * __typename plus one nullable member for each inline fragment in the document. Every class here
 * is immutable and has equals and hashCode built from all of its constructor properties.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerByHandleResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext as SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayerQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as RootQuery

/**
 * handle is the only variable and fills $handle, which queryText declares as NGPPlayerInput!, so
 * it is non-null here as well.
 */
class CpuMetrics(
  val handle: PreferredLanguageResetEnd
) : Query<CpuMetrics.Data> {
  /**
   * The identifier is a fixed literal that does not depend on handle, so every instance reports
   * the same id.
   */
  override fun id(): String = "4ea6d487-d06d-4ddf-872b-620f738595e7"

  /**
   * The text lives in the companion, so it is built in one place and can be read without an
   * instance.
   */
  override fun document(): String = queryText()

  override fun name(): String = "NgpPlayerByHandle"

  /**
   * NetworkError.writeVariables receives this instance, so it is where handle gets read.
   * customScalarAdapters is passed through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    NetworkError.writeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The adapter and rootField's selections describe the same reply shape, so any edit to queryText
   * needs matching edits to both.
   */
  override fun adapter(): Adapter<Data> = PlayerByHandleResponseAdapter.PlayerDataAdapter.obj()

  /**
   * Builds the root field named data of the RootQuery type, with the selection tree taken from
   * NgpPlayerQuery.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", RootQuery.Companion.type())
            .selections(NgpPlayerQuery.rootSelections).build()

  /**
   * Equality depends only on handle, so two queries built from equal handles compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetrics) return false

    if (handle != other.handle) return false

    return true
  }

  /**
   * Hashes the same single property that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int {
    return handle.hashCode()
  }

  /**
   * Prints the operation name with a Query suffix, not the class name.
   */
  override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"

  /**
   * ngpPlayer is nullable, so a reply with a null or missing ngpPlayer field still yields a Data.
   */
  class Data(
    val ngpPlayer: NgpPlayer?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpPlayer != other.ngpPlayer) return false

      return true
    }

    /**
     * On a nullable receiver, Kotlin's hashCode returns 0 for null, so a Data with no player
     * hashes to 0.
     */
    override fun hashCode(): Int = ngpPlayer.hashCode()

    override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"
  }

  /**
   * typename carries the reply's __typename. The three nullable members match the three inline
   * fragments in the document, one per concrete result type.
   */
  class NgpPlayer(
    val typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer) return false

      if (typename != other.typename) return false
      if (onNGPPlayer != other.onNGPPlayer) return false
      if (onNGPPlayerNotFoundError != other.onNGPPlayerNotFoundError) return false
      if (onNGPPlayerLookupError != other.onNGPPlayerLookupError) return false

      return true
    }

    /**
     * Absent branches contribute 0. With all three null, the result is typename.hashCode()
     * multiplied by 31 three times, which is 29791 times that hash.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onNGPPlayer?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayerLookupError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpPlayer(__typename=$typename, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
  }

  /**
   * All five fragment members are non-null because the NGPPlayer branch of the document spreads
   * all five fragments unconditionally.
   */
  class OnNGPPlayer(
    val typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer) return false

      if (typename != other.typename) return false
      if (playerFields != other.playerFields) return false
      if (presenceFields != other.presenceFields) return false
      if (friendshipFields != other.friendshipFields) return false
      if (socialEvidenceFields != other.socialEvidenceFields) return false
      if (blockFields != other.blockFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      result = 31 * result + friendshipFields.hashCode()
      result = 31 * result + socialEvidenceFields.hashCode()
      result = 31 * result + blockFields.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPPlayer(__typename=$typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
  }

  /**
   * Only localizedDescription may be null, and its own value may be null too, so the error message
   * can be missing at two levels.
   */
  class OnNGPPlayerNotFoundError(
    val typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?
  ) {
    /**
     * This type has the same shape as OnNGPPlayerLookupError, but the !is check makes instances of
     * the two types never equal each other.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerNotFoundError) return false

      if (typename != other.typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPPlayerNotFoundError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  /**
   * Holds the localizedDescription { value } selection for the not-found branch. value is nullable
   * and hashes to 0 when null.
   */
  class LocalizedDescription(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription(value=$value)"
  }

  /**
   * Built from the NGPPlayerLookupError inline fragment, which selects the same fields as the
   * not-found branch.
   */
  class OnNGPPlayerLookupError(
    val typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerLookupError) return false

      if (typename != other.typename) return false
      if (playerId != other.playerId) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + playerId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPPlayerLookupError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
  }

  /**
   * This is a separate class from LocalizedDescription even though the fields are the same, so
   * values taken from the two error branches never compare equal.
   */
  class LocalizedDescription1(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription1) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "LocalizedDescription1(value=$value)"
  }

  /**
   * In the query string, \$ escapes the dollar sign so Kotlin does not treat $handle as string
   * interpolation. The fragment definitions that follow the operation supply the fields spread in
   * the NGPPlayer branch, and profileIcon carries its own __typename branches for a URL or an
   * unavailable message.
   */
  companion object {
    // GraphQL document sent for this operation
    fun queryText(): String =
        "query NgpPlayerByHandle(\$handle: NGPPlayerInput!) { ngpPlayer(input: \$handle) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
