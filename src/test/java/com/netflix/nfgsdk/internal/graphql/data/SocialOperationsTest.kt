/*
 * Checks four social operations by serializing each one's variables and parsing canned replies,
 * through two helpers. variables writes an operation's variables inside an object it opens and
 * closes itself, then returns the text. parse feeds a JSON string to parseResponse and returns
 * dataOrThrow. Each mutation test builds the operation from a typed input holding one id, compares
 * the variables JSON, then checks that the reply's __typename fills only its branch. The last test
 * reads a nested list of sent invitations.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Blocking, unblocking and rejecting an invitation send the id as the input, and the reply's __typename
 * picks the outcome; the sent invitations list each receiver through its playerFields fragment.
 */
class SocialOperationsTest {
    /**
     * serializeVariables writes fields only, so beginObject and endObject make them one JSON
     * object before the buffer is read as UTF-8.
     */
    private fun <D : Operation.Data> Operation<D>.variables(): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).apply {
            beginObject(); serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
        }
        return buffer.readUtf8()
    }

    private fun <D : Operation.Data> Operation<D>.parse(json: String) =
        parseResponse(Buffer().writeUtf8(json).jsonReader()).dataOrThrow()

    @Test
    fun blockSendsThePlayerAndReadsTheBlockedIdOrTheError() {
        val block = AddPlayerBlockMutation(SocialActionSelected("p-7"))
        // The SocialActionSelected id becomes the input's playerId.
        assertEquals("""{"input":{"playerId":"p-7"}}""", block.variables())
        val blocked = block.parse(
            """{"data":{"ngpPlayerPrivacy_addPlayerBlock":{"__typename":"NGPPlayerPrivacy_AddPlayerBlockSuccess","blockedId":"p-7"}}}""",
        ).addPlayerBlock
        // A success typename fills onAddPlayerBlockSuccess with the blockedId while the duplicate
        // branch stays null.
        assertEquals("p-7", blocked.onAddPlayerBlockSuccess?.blockedId)
        assertNull(blocked.onDuplicatePlayerBlockError)
        // The same operation object parses a second reply; the DuplicatePlayerBlockError typename
        // now fills only the error branch.
        val duplicate = block.parse(
            """{"data":{"ngpPlayerPrivacy_addPlayerBlock":{"__typename":"NGPPlayerPrivacy_DuplicatePlayerBlockError","description":"already"}}}""",
        ).addPlayerBlock
        assertEquals("already", duplicate.onDuplicatePlayerBlockError?.description)
        assertNull(duplicate.onAddPlayerBlockSuccess)
    }

    @Test
    fun unblockSendsThePlayerAndReadsTheUnblockedIdOrNotFound() {
        val unblock = RemovePlayerBlockMutation(SocialPlayerRowPresented("p-7"))
        // Built from a SocialPlayerRowPresented, the unblock mutation sends the same playerId
        // input shape as blocking.
        assertEquals("""{"input":{"playerId":"p-7"}}""", unblock.variables())
        val missing = unblock.parse(
            """{"data":{"ngpPlayerPrivacy_removePlayerBlock":{"__typename":"NGPPlayerPrivacy_PlayerBlockNotFoundError","description":"none"}}}""",
        ).removePlayerBlock
        // A not-found reply fills only its error branch, with the description taken as sent.
        assertEquals("none", missing.onPlayerBlockNotFoundError?.description)
        assertNull(missing.onRemovePlayerBlockSuccess)
    }

    @Test
    fun rejectSendsTheSenderAndReadsTheSenderOrTheError() {
        val reject = NgpFriendshipRejectInvitationMutation(LoggingEnvelope("s-1"))
        // Rejecting sends the LoggingEnvelope id as senderId, not playerId.
        assertEquals("""{"input":{"senderId":"s-1"}}""", reject.variables())
        val rejected = reject.parse(
            """{"data":{"ngpFriendship_rejectInvitation":{"__typename":"NGPFriendship_RejectInvitationSuccess","senderId":"s-1"}}}""",
        ).ngpFriendship_rejectInvitation
        assertEquals("s-1", rejected.onNGPFriendship_RejectInvitationSuccess?.senderId)
        assertNull(rejected.onNGPFriendship_InvitationNotFoundError)
    }

    @Test
    fun sentInvitationsListEachReceiverWithItsHandle() {
        // The current player's __typename picks onNGPCurrentPlayer, and single() requires exactly
        // one invitation in the list.
        val sent = NgpFriendshipInvitationsSentQuery().parse(
            """{"data":{"ngpCurrentPlayer":{"__typename":"NGPCurrentPlayer","id":"me","friendshipSentInvitations":[
              |{"createdAt":"2026-01-01T00:00:00Z","receiver":{"__typename":"NGPPlayer","id":"p-2",
              |"publicIdentity":{"handle":{"fullHandle":"neo#1"}},"profileIcon":null}}]}}}""".trimMargin(),
        ).ngpCurrentPlayer!!.onNGPCurrentPlayer.friendshipSentInvitations.single()
        // The receiver's id and handle are read through its playerFields fragment; profileIcon was
        // null and is not checked.
        assertEquals("p-2", sent.receiver.playerFields.id)
        assertEquals("neo#1", sent.receiver.playerFields.publicIdentity?.handle?.fullHandle)
    }
}
