/*
 * The SDK's own content provider that EventSink writes to: each insert under a path (eventlog,
 * gamePlayEvents) is kept as a row with its event name, data and time, in the order inserted, and a
 * query on the same path reads them back.
 */
package com.netflix.nfgsdk.internal.events

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/**
 * Events inserted through this provider land in one SQLite table, and each row is tagged with the
 * first path segment of its URI. A query returns only the rows that carry the same tag. onCreate
 * must run before insert or query, because both use db. Update and delete change nothing and
 * return 0.
 */
class EventProvider : ContentProvider() {
    private lateinit var db: EventDatabase

    override fun onCreate(): Boolean {
        db = EventDatabase(context!!)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val row = ContentValues().apply {
            put("path", pathOf(uri))
            put("eventName", values?.getAsString("eventName"))
            put("eventData", values?.getAsString("eventData"))
            put("time", System.currentTimeMillis())
        }
        // SQLite's insert returns -1 on failure, which becomes a null result. Row id 7 inserted at
        // .../eventlog yields .../eventlog/7.
        val id = db.writableDatabase.insert("events", null, row)
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    /**
     * The caller's selection and selectionArgs are ignored. Rows are always filtered by path and,
     * without a sortOrder, come back in insertion order.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = db.readableDatabase.query(
        "events",
        projection ?: arrayOf("_id", "eventName", "eventData", "time"),
        "path = ?",
        arrayOf(pathOf(uri)),
        null,
        null,
        sortOrder ?: "_id"
    )

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    /**
     * Only the first segment counts, so a query on .../eventlog/7 still returns every eventlog
     * row.
     */
    private fun pathOf(uri: Uri): String = uri.pathSegments.firstOrNull() ?: ""

    private class EventDatabase(context: Context) : SQLiteOpenHelper(context, "nf_events.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, eventName TEXT, " +
                    "eventData TEXT, time INTEGER)"
            )
        }

        /**
         * The schema is at version 1 and has no upgrade steps.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
}
