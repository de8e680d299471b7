/*
 * The SDK's screens as the host starts them: open runs a UI flow and starts the activity it asks
 * Android for, texts lists what a screen shows (views' and Compose's text), click taps what shows a
 * label, and save writes the screen as a PNG under target/screens/ (the decor view drawn into a bitmap once the main looper
 * is idle; Robolectric's native graphics draw it).
 */
package com.netflix.games.testing

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.netflix.nfgsdk.internal.GameAppContext
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

object Screens {
    /**
     * Runs the flow on the main thread and starts the activity that it asked Android for (null if
     * none); what the flow threw before that is thrown here.
     */
    fun open(flow: suspend () -> Unit): Activity? = request(flow)?.let { start(it) }

    /** Runs the flow on the main thread and gives the activity intent that it asked Android for. */
    fun request(flow: suspend () -> Unit): Intent? {
        val job = MainScope().async { flow() }
        shadowOf(Looper.getMainLooper()).idle()
        if (job.isCancelled) throw job.getCompletionExceptionOrNull()!!
        return requested()
    }

    /** The activity intent that the app last asked Android for (null if none). */
    fun requested(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        ?: requestedOfFirstApp()

    /** Starts the intent's activity as Android would, and lets the main looper run. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The SDK keeps the application of its first start in this sandbox (GameAppContext); in a
     * later test of the same class it asks that application's instrumentation for its screens.
     */
    private fun requestedOfFirstApp(): Intent? {
        val sdkApp = GameAppContext.getInstance(ApplicationProvider.getApplicationContext()).appContext as? Application
        if (sdkApp == null || sdkApp === ApplicationProvider.getApplicationContext<Application>()) return null
        val thread = ReflectionHelpers.getField<Any>(sdkApp.baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation")
        return ReflectionHelpers.callInstanceMethod(Shadow.extract<Any>(instrumentation), "getNextStartedActivity")
    }

    /**
     * Starts the screen that request asks for, writes its PNG and prints what it shows as
     * "part: name -> ..."; or prints that no screen was asked for, or what threw.
     */
    fun show(part: String, name: String, request: () -> Intent?): Activity? {
        val screen = try {
            val intent = request() ?: return null.also { println("$part: $name -> no screen asked for") }
            start(intent)
        } catch (e: Throwable) {
            println("$part: $name -> threw ${threw(e)}")
            return null
        }
        val file = save(screen, name)
        println("$part: $name -> ${screen.javaClass.simpleName}${if (screen.isFinishing) " (finishing)" else ""} shows ${texts(screen)} ($file)")
        return screen
    }

    /** What was thrown and the SDK line it was thrown at (and its cause's, as a class's failed initializer gives it). */
    fun threw(e: Throwable): String {
        fun at(t: Throwable) = t.stackTrace.firstOrNull { f ->
            listOf("java.", "jdk.", "sun.", "kotlin", "android", "com.android.", "org.", "example.", "com.netflix.games.testing.").none { f.className.startsWith(it) }
        }?.let { " at ${it.fileName}:${it.lineNumber}" } ?: ""
        return "$e${at(e)}" + (e.cause?.let { ", caused by $it${at(it)}" } ?: "")
    }

    /** The texts that the screen shows, in view order: TextViews' and Compose's text. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is RootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    /** Taps the Compose element under root that shows label, as a finger would; false if none. */
    fun click(root: View, label: String): Boolean {
        fun find(view: View): Boolean {
            if (view is RootForTest) {
                val node = view.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                        node.config.getOrNull(SemanticsActions.OnClick) != null
                }
                if (node != null) return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
            }
            return view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        }
        return find(root).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    fun save(activity: Activity, name: String): File = save(activity.window.decorView, name)

    fun save(view: View, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
