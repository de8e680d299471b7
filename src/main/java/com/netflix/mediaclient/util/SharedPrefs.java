/*
 * Reads and writes strings, ints, longs, booleans and one string set in a single private
 * preferences file named by prefsName, which also serves as the log tag. Almost every method first
 * passes the context and key through validateArgs and returns the default, false or null when the
 * check fails. Most methods also catch any Throwable, log it and fall back to the same value.
 * Writes use apply, so they are queued rather than on disk when the call returns, while
 * flushPreferences uses commit. Names, keys and messages are static strings that init assigns when
 * the class loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.Log;

import java.util.Set;

public abstract class SharedPrefs {
    static String prefsName = "";
    static String nullPrefsMessage = "";
    static String readErrorMessage = "";
    static String writeErrorMessage = "";
    static String commitErrorTag = "";
    static String stringSetKey = "";
    static String nullEditorMessage = "";
    static String nullContextMessage = "";
    static String nullKeyMessage = "";

    static {
        init(false);
    }

    public static boolean putString(Context context, String key, String value) {
        // Returns false both for bad arguments and for a failed write, so callers cannot tell the
        // two cases apart.
        if (validateArgs(context, key) == false) {
            return false;
        } else {
            boolean result;
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putString(key, value);
                // apply returns before the write reaches disk, so true means the change was
                // queued, not that it was saved.
                editor.apply();
                result = true;
            } catch (Throwable error) {
                result = false;
                Log.errorFormat(prefsName, writeErrorMessage, error);
            }

            return result;
        }
    }

    /** getString2 under the name the device, key store and session callers read it by. */
    public static String getString(Context context, String key, String defaultValue) {
        return getString2(context, key, defaultValue);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        if (validateArgs(context, key) == false) {
            return defaultValue;
        }
        String result;

        try {
            // If another type is stored under the key, getString throws ClassCastException, which
            // is caught and gives the default.
            result = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
        } catch (Throwable error) {
            Log.errorFormat(prefsName, readErrorMessage, error);
            result = defaultValue;
        }

        return result;
    }

    public static boolean putInt(Context context, String key, int value) {
        boolean defaultResult = false;
        boolean result = defaultResult;
        if (validateArgs(context, key)) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putInt(key, value);
                editor.apply();
                result = true;
            } catch (Throwable error) {
                Log.errorFormat(prefsName, writeErrorMessage, error);
                result = defaultResult;
            }
        }

        return result;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (validateArgs(context, key) == false) {
            return defaultValue;
        }
        try {
            // The parameter doubles as the result, so a failed read leaves it at the caller's
            // default.
            defaultValue = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Throwable error) {
            Log.errorFormat(prefsName, readErrorMessage, error);
        }

        return defaultValue;
    }

    public static void putLong(Context context, String key, long value) {
        if (validateArgs(context, key) == false) {
            return;
        } else {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putLong(key, value);
                editor.apply();
            } catch (Throwable error) {
                Log.errorFormat(prefsName, writeErrorMessage, error);
            }
        }
    }

    /** getLong2 under the name the log sync reads it by. */
    public static long getLong(Context context, String key, long defaultValue) {
        return getLong2(context, key, defaultValue);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        if (validateArgs(context, key) == false) {
            return defaultValue;
        }
        long result;
        try {
            // ServerClock calls this with the current time as the default, so a missing key yields
            // the caller's current time.
            result = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, defaultValue);
        } catch (Throwable error) {
            Log.errorFormat(prefsName, readErrorMessage, error);
            result = defaultValue;
        }

        return result;
    }

    public static boolean getBoolean(Context context, String key) {
        if (validateArgs(context, key) == false) {
            return false;
        } else {
            boolean result;
            try {
                // An absent key, a failed read and a stored false all give false.
                result = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
            } catch (Throwable error) {
                Log.errorFormat(prefsName, readErrorMessage, error);
                result = false;
            }

            return result;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (validateArgs(context, key) == false) {
            // Invalid arguments are only logged by validateArgs, and nothing is written.
            ;
        } else {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putBoolean(key, value);
                editor.apply();
            } catch (Throwable error) {
                Log.errorFormat(prefsName, writeErrorMessage, error);
            }
        }
    }

    public static void remove(Context context, String key) {
        if (validateArgs(context, key) == false) {
            ;
        } else {
            try {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // Each null check logs its own message and returns before anything is removed.
                if (preferences == null) {
                    Log.error(prefsName, nullPrefsMessage);
                    return;
                }

                SharedPreferences.Editor editor = preferences.edit();
                if (editor == null) {
                    Log.error(prefsName, nullEditorMessage);
                    return;
                }

                editor.remove(key);
                editor.apply();
            } catch (Throwable error) {
                Log.errorFormat(prefsName, writeErrorMessage, error);
            }
        }
    }

    public static void flushPreferences(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Unlike apply, commit runs on the calling thread and returns only after its write
            // finishes. A null context throws inside the try and is only logged.
            preferences.edit().commit();
        } catch (Throwable error) {
            Log.errorFormat(prefsName, commitErrorTag, error);
        }
    }

    public static void runInBackground(Context context) {
        try {
            // BackgroundTask runs on a new thread. Only failures to create or start that thread
            // are caught here, not errors raised inside the task.
            Thread thread = new Thread(
                new BackgroundTask(context)
            );
            thread.start();
        } catch (Throwable error) {
            Log.errorFormat(prefsName, commitErrorTag, error);
        }
    }

    public static Set<String> getStringSet2(Context context) {
        // The set is always stored under the single stringSetKey, so the file holds only one such
        // set.
        String key = stringSetKey;
        Set result;
        if (validateArgs(context, key) == false) {
            result = null;
        } else {
            Set stored;
            try {
                // Returns null when nothing is stored under the key, the same value given for bad
                // arguments or a failed read. Under the SharedPreferences contract, callers must
                // not modify the returned set.
                stored = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getStringSet(key, null);
            } catch (Throwable error) {
                Log.errorFormat(prefsName, readErrorMessage, error);
                result = null;
                return result;
            }

            result = stored;
        }

        return result;
    }

    public static void putStringSet(Context context, Set<String> values) {
        String key = stringSetKey;
        if (validateArgs(context, key) == false) {
            ;
        } else {
            // Unlike the other writers, this one has no try block, so any exception from the
            // preferences reaches the caller.
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putStringSet(key, values);
            editor.apply();
        }
    }

    public static boolean validateArgs(Context context, String key) {
        String tag;
        String message;
        // The context is checked first, so when both arguments are null only the context message
        // is logged. An empty key passes the check.
        if (context == null) {
            tag = prefsName;
            message = nullContextMessage;
        } else {
            if (key != null) {
                return true;
            }

            tag = prefsName;
            message = nullKeyMessage;
        }

        Log.warn(tag, message);
        return false;
    }

    public static void init(boolean force) {
        if (force) {
            init(false);
        }

        prefsName = StringDecoder.decode("");
        nullPrefsMessage = StringDecoder.decode("");
        readErrorMessage = StringDecoder.decode("");
        writeErrorMessage = StringDecoder.decode("");
        commitErrorTag = StringDecoder.decode("");
        stringSetKey = StringDecoder.decode("");
        nullEditorMessage = StringDecoder.decode("");
        nullContextMessage = StringDecoder.decode("");
        nullKeyMessage = StringDecoder.decode("");
    }
}
