/*
 * Runs one GraphQL request built from the controller's two inputs and hands the typed result back
 * to the same controller. Any exception raised while building, executing, casting or checking the
 * response is mapped to a status and reported through controller.reportFailure instead. The
 * companion owns a key table and decode routine that FailureReportCoroutine also calls to fill its
 * own string fields when its companion loads.
 */
package com.netflix.mediaclient.service.msg

import app.graphql.PlaybackQueryInput
import app.graphql.RegisterPushConsentData
import app.lifecycle.StatusMessageError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode

internal class DataRequestCoroutine(private val controller: ProfileSyncController)
{

    companion object
    {
        private var errorMessage = ""
        @JvmField
        var decodeKey: CharArray? = null

        // Decodes an obfuscated string by XOR with a lazily generated key table.
        fun decodeString(string: String): String
        {
            // The key table is built on the first decode call and reused by every later call from
            // any class.
            if (decodeKey == null)
            {
                var index = 3
                decodeKey = CharArray(32767)
                for (i in decodeKey!!.indices)
                {
                    // Each entry depends on the previous value and its position; all operands are
                    // non-negative, so % 63 keeps every entry within 0..62.
                    index = (index + (i xor index) + 117) % 63
                    decodeKey!![i] = index.toChar()
                }
            }
            val charArray = CharArray(string.length)
            val oriArray = string.toCharArray()
            for (i in charArray.indices)
            {
                // Character i of the input is combined with key entry i, so the output has the
                // same length as the input.
                charArray[i] = (oriArray[i].code xor decodeKey!![i].code).plus(charArray[i].code).toChar()
            }
            return String(charArray)
        }

        init
        {
            // Runs once when the companion is first loaded, so errorMessage is set before run() is
            // ever called.
            initStrings(false)
        }

        fun initStrings(x: Boolean)
        {
            if (x)
            {
                DataRequestCoroutine.initStrings(false)
            }
            errorMessage = decodeString("")
        }
    }

    suspend fun run()
    {
        try
        {
            val input =
                PlaybackQueryInput(
                    controller.primaryInput,
                    controller.secondaryInput
                )
            // A result that is not an ApolloResponse throws ClassCastException here, which the
            // catch below reports as PROFILE_SYNC_FAILED.
            val response = controller.graphQLRepository.execute(input) as ApolloResponse<*>
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
            // handleResponse only ever sees a non-null payload.
            val data: RegisterPushConsentData = response.dataAssertNoErrors as RegisterPushConsentData
            controller.handleResponse(data)
        }
        catch (exception: Exception)
        {
            // Only ApolloNetworkException becomes NETWORK_ERROR; cast failures, GraphQL errors and
            // every other exception become PROFILE_SYNC_FAILED.
            val errorStatus = StatusMessageError(if (exception is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PROFILE_SYNC_FAILED)
            controller.reportFailure(errorStatus)
        }
    }
}
