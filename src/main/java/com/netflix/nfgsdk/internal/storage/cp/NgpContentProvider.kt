/*
 * This game's part of the shared sign-in store: the entries the SDK's games on the device share,
 * kept in this app's preferences. Exported under the ngpstore permission; a query names the
 * entry keys as its projection and gets one row of their values, an update stores each value given.
 */
package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class NgpContentProvider : ContentProvider() {
    private val entries by lazy { context!!.getSharedPreferences(FILE, Context.MODE_PRIVATE) }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val keys = projection ?: emptyArray()
        return MatrixCursor(keys).apply { addRow(keys.map { entries.getString(it, null) }) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val set = values?.keySet() ?: return 0
        entries.edit().apply { set.forEach { putString(it, values.getAsString(it)) } }.apply()
        return set.size
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        update(uri, values, null, null)
        return uri
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        private const val FILE = "ngp_store"
    }
}
