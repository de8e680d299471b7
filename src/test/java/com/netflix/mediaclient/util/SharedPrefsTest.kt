/*
 * The SDK's preferences (SharedPrefs): writing them to disk in the background.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * SdkTestRunner runs this test; the application context handed to the wrapper below comes from
 * ApplicationProvider.
 */
@RunWith(SdkTestRunner::class)
class SharedPrefsTest {
    @Test
    fun runInBackgroundWritesOnAnotherThread() {
        // Completed with the thread that first asks the wrapper for preferences; a later complete
        // call leaves that first value in place.
        val writer = CompletableFuture<Thread>()
        // Wraps the application context so every getSharedPreferences call records its calling
        // thread and then returns the real preferences.
        val context = object : ContextWrapper(ApplicationProvider.getApplicationContext<Context>()) {
            override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences {
                writer.complete(Thread.currentThread())
                return super.getSharedPreferences(name, mode)
            }
        }

        // runInBackground is handed the wrapper, so its preferences read shows which thread did
        // the work; get waits at most 5 seconds and throws on timeout.
        SharedPrefs.runInBackground(context)
        // The caller's thread is not held up by the write.
        assertNotSame(Thread.currentThread(), writer.get(5, TimeUnit.SECONDS))
    }
}
