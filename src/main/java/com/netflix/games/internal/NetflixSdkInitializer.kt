/*
 * Acts as an androidx.startup Initializer that stores the application context and returns the
 * NetflixGames instance. Startup runs CoreInitializer before it, plus DebugInitializer in debug
 * builds. In debug builds it also looks up required library classes by reflection. It throws a
 * single RuntimeException naming every missing class, so a debug app lacking a dependency fails at
 * startup instead of later.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.games.ApplicationHolder
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils

class NetflixSdkInitializer : Initializer<NetflixGames> {
    override fun create(context: Context): NetflixGames {
        Log.i(TAG, "create($context)")
        // The context is stored before the dependency check and before getInstanceInternal is
        // called.
        ApplicationHolder.init(context)
        if (DebugUtils.isDebugBuild()) {
            checkDependencies()
        }
        return NetflixGames.getInstanceInternal()
    }

    private fun checkDependencies() {
        val dependenciesMap =
            areClassesAvailable(
                classNames =
                    arrayOf(
                        "androidx.compose.ui.platform.ComposeView",
                        "com.google.gson.Gson",
                        "net.zetetic.database.sqlcipher.SQLiteDatabase",
                    ),
            )

        val missingDependencies =
            dependenciesMap
                .filterValues { !it }
        // If only Gson were missing, the fold yields "Class com.google.gson.Gson is missing \n"
        // after the header. The text is built every time but used only when something is missing.
        val missingDependenciesErrorMessage =
            "\n Missing dependencies: \n" +
                missingDependencies.entries.fold("") { acc, (name, _) ->
                    "${acc}Class $name is missing \n"
                }
        if (missingDependencies.isNotEmpty()) {
            throw RuntimeException(
                "Missing dependencies: Please ensure that all required Netflix SDK dependencies are " +
                    "included in your project. $missingDependenciesErrorMessage",
            )
        }
    }

    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        val classAvailabilityMap = mutableMapOf<String, Boolean>()
        for (className in classNames) {
            try {
                // Only ClassNotFoundException marks a class missing. Any other error from loading
                // or initializing the class propagates out of create.
                Class.forName(className)
                classAvailabilityMap[className] = true
            } catch (e: ClassNotFoundException) {
                classAvailabilityMap[className] = false
            }
        }
        return classAvailabilityMap
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // androidx.startup runs every listed initializer before this one's create.
        return mutableListOf<Class<out Initializer<*>>>(CoreInitializer::class.java).apply {
            if (DebugUtils.isDebugBuild()) {
                add(DebugInitializer::class.java)
            }
        }
    }

    internal companion object {
        internal const val TAG = "nf_NetflixSdkInitializer"
    }
}
