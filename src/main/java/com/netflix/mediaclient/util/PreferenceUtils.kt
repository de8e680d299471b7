/*
 * The SDK's own settings, kept in one SharedPreferences file of the app. Callers use two names for
 * each call (getString / getStringPref, remove / removePref, ...): both read and write the same
 * values. Writes are applied in the background; flush (also called saveConfig and
 * applyPreferences) commits them to disk at once.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtils {
    private const val PREFS_NAME = "nfgsdk_preferences"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun edit(context: Context, change: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs(context).edit().apply(change).apply()
        return true
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun getStringPref(context: Context, key: String, defaultValue: String?): String? =
        getString(context, key, defaultValue)

    /** The test parameters that TestParamsLoader copied in (log_game_play_events, ...) are read as overrides. */
    @JvmStatic
    fun getStringOverride(context: Context, key: String, defaultValue: String?): String? =
        getString(context, key, defaultValue)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?): Boolean = edit(context) { putString(key, value) }

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String?): Boolean = putString(context, key, value)

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun getIntPref(context: Context, key: String, defaultValue: Int): Int = getInt(context, key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int): Boolean = edit(context) { putInt(key, value) }

    @JvmStatic
    fun putIntPref(context: Context, key: String, value: Int): Boolean = putInt(context, key, value)

    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long = prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun getLongPref(context: Context, key: String, defaultValue: Long): Long = getLong(context, key, defaultValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long): Boolean = edit(context) { putLong(key, value) }

    @JvmStatic
    fun putLongPref(context: Context, key: String, value: Long): Boolean = putLong(context, key, value)

    /** False when the key was never written. */
    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun getBooleanPref(context: Context, key: String): Boolean = getBoolean(context, key)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean): Boolean = edit(context) { putBoolean(key, value) }

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean): Boolean = putBoolean(context, key, value)

    @JvmStatic
    fun remove(context: Context, key: String): Boolean = edit(context) { remove(key) }

    @JvmStatic
    fun removePref(context: Context, key: String): Boolean = remove(context, key)

    @JvmStatic
    fun flush(context: Context): Boolean = prefs(context).edit().commit()

    @JvmStatic
    fun saveConfig(context: Context): Boolean = flush(context)

    @JvmStatic
    fun applyPreferences(context: Context): Boolean = flush(context)
}

/** The name the game menu gives these preferences. */
typealias PrefsUtil = PreferenceUtils
