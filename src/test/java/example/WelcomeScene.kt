/*
 * The welcome screen's scene: the sign-in flow opens SdkAuthActivity with its welcome dialog, which
 * takes its kids form when the game's SDK config entitles the game to KIDS_GAME: the stand-in's
 * config grants it here, and the SDK reads its config again as it does when the game comes back to
 * the foreground. The kids welcome's view model fetches the welcome billboard
 * (PinotWelcomeBillboard) through the discovery data source that the game features agent bound to
 * the platform's GraphQL client; the scene prints what the screen shows, the billboard data that
 * came back and the operation the stand-in took, and writes a PNG of the screen. The image itself is
 * loaded by Glide from the artwork url, on the stand-in's host, which serves its placeholder art.
 */
package example

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.Screens
import com.netflix.games.testing.pump
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshTrigger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLog
import stubserver.GraphqlOperations
import stubserver.StubServer

object WelcomeScene {
    fun run(server: StubServer) {
        val app: Application = ApplicationProvider.getApplicationContext()
        StubServer.services.filterIsInstance<GraphqlOperations>().single().sdkConfig.entitlements["KIDS_GAME"] = true
        runBlocking {
            NetflixPlatformProvider.netflixPlatformProperty?.getServiceRegistry()?.getService(SdkConfigAgent::class.java)
                ?.refresh(ConfigRefreshTrigger.AppForeground)
        }
        println("welcome: kids mode from the SDK config = ${KidsConfigImpl(app).isKidsModeEnabled()}")
        // Screens that earlier scenes asked for and left unopened are passed over.
        generateSequence { Screens.requested() }.count()
        MainScope().launch { GameAppContext.getInstance(app).getSdkUi().completeLoginPasswordUIFlow() }
        var intent: Intent? = null
        pump(15_000) { Screens.requested()?.also { intent = it } != null }
        val screen = intent?.let { Screens.start(it) } as? FragmentActivity ?: return println("welcome: no screen ($intent)")
        var dialog: DialogFragment? = null
        pump(10_000) { dialog = screen.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? DialogFragment; dialog?.view != null }
        val window = dialog?.dialog?.window?.decorView ?: return println("welcome: no welcome dialog on ${screen.javaClass.simpleName}")
        println("welcome: ${screen.javaClass.simpleName} shows ${Screens.texts(window)}")
        if (KidsConfigImpl(app).isKidsModeEnabled()) {
            val model = ViewModelProvider(screen)[KidsWelcomeViewModel::class.java]
            pump(10_000) { model.kidsImageData.value.let { it is Async.Success || it is Async.Fail } }
            when (val state = model.kidsImageData.value) {
                is Async.Success -> println("welcome: billboard image ${state().imageUrl}, tracking ${state().trackingInfo.toJSONObject()}")
                is Async.Fail -> println("welcome: billboard fetch failed: ${state.error}")
                else -> println("welcome: billboard still ${state.javaClass.simpleName}")
            }
            println("welcome: stand-in took ${server.operations.filter { it.name == "PinotWelcomeBillboard" }}")
            pump(3_000)
            fun images(v: View): List<ImageView> = listOfNotNull(v as? ImageView) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } } ?: emptyList())
            val image = images(window).firstOrNull()
            val url = (model.kidsImageData.value as? Async.Success)?.invoke()?.imageUrl
            println("welcome: image view ${if (image == null) "absent" else "drawable=${image.drawable?.let { "${it.javaClass.simpleName} ${it.intrinsicWidth}x${it.intrinsicHeight}" }}"}; Glide says " +
                "${ShadowLog.getLogsForTag("Glide").filter { url != null && it.msg.contains(url) }.map { "${it.msg}: ${it.throwable}" }.ifEmpty { "nothing of it" }}")
        }
        println("welcome: -> ${Screens.save(window, "sign_in_welcome_kids")}")
        screen.finish()
        pump(300)
    }
}
