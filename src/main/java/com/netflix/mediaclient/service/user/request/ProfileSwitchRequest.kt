/*
 * Sends a GraphQL mutation that switches to one profile and turns the response into a
 * ProfileSwitchResult. The mutation is built once, when the object is made, from the profile id,
 * the access token (null becomes empty) and the current game-play session id, so every
 * switchProfile call sends those same values. A switch succeeds only when the server returns a
 * success payload whose player id is not empty. Every other outcome goes through failureResult,
 * which logs an ErrorOccurred event and returns a result with no profile info: an error payload,
 * an unknown or missing payload, or a thrown exception other than cancellation. ProfileInfo and
 * ProfileSwitchResult are value holders whose equals and hashCode compare every field.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileError
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileSuccess
import kotlin.coroutines.cancellation.CancellationException

class ProfileSwitchRequest(
  private val profileId: String,
  accessToken: String?,
  private val graphqlClient: GraphqlClient
) {

  companion object

  /**
   * Built eagerly, so the session id is read when this object is made, not when switchProfile
   * runs.
   */
  private val mutation: SwitchProfileMutation = SwitchProfileMutation(profileId, accessToken.orEmpty(), NetflixPlatformProvider.getGamePlaySessionId())

  suspend fun switchProfile(): ProfileSwitchResult {
    try {
      val response = graphqlClient.executeMutation(mutation, profileGuid = profileId, requireProfile = true)
      // Apollo's dataAssertNoErrors throws if the response has GraphQL errors or no data, and the
      // catch below turns that into MSL_SWITCH_PROFILE_FAILED.
      val data = response.dataAssertNoErrors
      // The result is either a success or an error payload, told apart by its __typename
      val typename = data.switchProfile?.__typename
      if (typename == SwitchProfileSuccess.type.name) {
        val success = data.switchProfile!!.onSwitchProfileSuccess
        if (success != null) {
          val playerId = success.player?.id
          // A success payload whose player id is null or empty still counts as a failure, with the
          // generic FAILURE status.
          if (!playerId.isNullOrEmpty()) {
            return ProfileSwitchResult(
              status = StatusConstants.OK,
              profileInfo = ProfileInfo(success.gamerProfile.id, success.token.value, playerId)
            )
          }
          Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${StatusConstants.FAILURE}")
          return failureResult(StatusConstants.FAILURE)
        }
      } else if (typename == SwitchProfileError.type.name) {
        val error = data.switchProfile!!.onSwitchProfileError
        if (error != null) {
          Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${error.code}, ${SwitchProfileError.type.name}")
          // The server's error code and message are turned into a Status by
          // ProfileSwitchErrorMapper, so the caller gets a status specific to that error.
          return failureResult(ProfileSwitchErrorMapper.toStatus(error.code, error.message))
        }
      }
      // This is reached when switchProfile is null, when its typename matches neither known type,
      // or when the matching fragment is null; all of these report UNKNOWN__.
      Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${data.switchProfile?.__typename}")
      return failureResult(ProfileSwitchErrorMapper.toStatus(SwitchProfileErrorCode.UNKNOWN__, null))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      e.printStackTrace()
      Log.e("nf_ProfileSwitchRequest", e.toString())
      // Only ApolloNetworkException maps to a general network error, and any other exception,
      // including response errors, maps to MSL_SWITCH_PROFILE_FAILED.
      val statusCode = if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else StatusCode.MSL_SWITCH_PROFILE_FAILED
      return failureResult(NetflixStatus(statusCode))
    }
  }

  /**
   * Each call logs one ErrorOccurred event, with the status code's numeric value and name as error
   * details, and returns no profile info; the localized message is read only when the status is
   * valid, otherwise it is null.
   */
  private fun failureResult(status: Status) = ProfileSwitchResult(
    status = status.also {
      Logger.logEvent(
        ErrorOccurred(
          null,
          ErrorType.profile,
          null,
          ErrorDetails(status.getStatusCode().value.toString(), status.getStatusCode().name, null, null, null),
          NetflixPlatformProvider.getGamePlaySessionId(),
          NetflixPlatformProvider.getGameSdkType(),
          null
        )
      )
    },
    profileInfo = null,
    localizedMessage = if (status.isValid()) status.getMessage() else null
  )


  /**
   * Holds what a successful switch yields: the gamer profile id, the token value and the player
   * id.
   */
  class ProfileInfo(
    val gamerProfileId: String,
    val accessToken: String,
    val playerId: String
  ) {

    override fun toString(): String {
      return "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=***, playerId:$playerId}"
    }

    // Combines the three fields with multiplier 31, consistent with equals, so equal instances
    // hash alike.
    override fun hashCode(): Int {
      var result = gamerProfileId.hashCode()
      result = 31 * result + accessToken.hashCode()
      result = 31 * result + playerId.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is ProfileInfo)
        return false
      if (gamerProfileId != other.gamerProfileId)
        return false
      if (accessToken != other.accessToken)
        return false
      if (playerId != other.playerId)
        return false
      return true
    }
  }

  /**
   * profileInfo is non-null only on the success path, and localizedMessage is set only by
   * failureResult.
   */
  class ProfileSwitchResult(
    val status: Status,
    val profileInfo: ProfileInfo?,
    val localizedMessage: String? = null
  ) {

    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + (profileInfo?.hashCode() ?: 0)
      result = 31 * result + (localizedMessage?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is ProfileSwitchResult)
        return false
      if (status != other.status)
        return false
      if (profileInfo != other.profileInfo)
        return false
      if (localizedMessage != other.localizedMessage)
        return false
      return true
    }

    override fun toString(): String {
      return "ProfileSwitchResult(status=$status, profileInfo=$profileInfo, localizedMessage=$localizedMessage)"
    }
  }
}
