/*
 * The account refresh (AccountDataFetcher, which the user agent runs when its last known user must
 * be checked again) through the SDK's GraphQL client to the stand-in server: the signed-in account
 * with its profiles and its membership, and no account data when none is signed in.
 */
package com.netflix.mediaclient.service.user.account

import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.sdkGraphQlClient
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.AccessOperations
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
class AccountDataFetcherTest {
    @Test
    fun theSignedInAccountWithItsProfilesOrNoneWhenSignedOut() {
        val server = StubServer()
        val fetcher = AccountDataFetcher(sdkGraphQlClient(server.start()))
        val access = StubServer.services.filterIsInstance<AccessOperations>().single()
        val account = access.accounts.first()
        access.signedIn = account

        val refreshed = runBlocking { fetcher.fetch() }
        assertEquals(StatusCode.OK, refreshed.statusCode)
        assertEquals(account.ownerGuid, refreshed.accountData!!.ownerGuid)
        assertEquals(account.profiles.map { it.guid }, refreshed.accountData!!.userProfiles.map { it.profileGuid })
        // A member's account reads as a member.
        assertFalse(refreshed.accountData!!.account!!.isNonMember)

        access.signedIn = null
        val signedOut = runBlocking { fetcher.fetch() }
        assertEquals(StatusCode.UNEXPECTED_RESPONSE, signedOut.statusCode)
        assertNull(signedOut.accountData)
        server.shutdown()
    }
}
