/*
 * Keeps the auto-generated handles served to the player during the current game session, so that
 * the event logged when a handle is saved can name them. They are kept in the SDK's preferences
 * with the session they belong to; handles of an earlier session are not reported.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.session.SessionInfo
import org.json.JSONArray

internal class AutoHandleStore(
    private val context: Context,
    private val sessionInfo: SessionInfo,
) {
    fun onHandleServed(handle: String) {
        val handles = JSONArray(getServedHandles().toList() + handle)
        PreferenceUtils.putStringPref(context, KEY_SESSION, sessionInfo.getSessionId())
        PreferenceUtils.putStringPref(context, KEY_HANDLES, handles.toString())
    }

    fun getServedHandles(): Array<String> {
        if (PreferenceUtils.getStringPref(context, KEY_SESSION, null) != sessionInfo.getSessionId()) {
            return emptyArray()
        }
        val stored = PreferenceUtils.getStringPref(context, KEY_HANDLES, null) ?: return emptyArray()
        val handles = JSONArray(stored)
        return Array(handles.length()) { handles.getString(it) }
    }

    fun clearServedHandles() {
        PreferenceUtils.putStringPref(context, KEY_HANDLES, null)
    }

    companion object {
        private const val KEY_SESSION = "autoHandleServedSession"
        private const val KEY_HANDLES = "autoHandleServedHandles"
    }
}
