package example

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.session.SessionInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/**
 * The game session's scene: the platform's game session agent, the session id the SDK's events
 * carry, its answers to the access workflow, and how far the game features' start got (its log and
 * the SDK notification agent's).
 */
object SessionScene {
    fun run(server: StubServer) {
        val session = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(SessionInfo::class.java)
        println("session: agent ${session?.javaClass?.simpleName} ready=${session?.isReady()} gamePlaySessionId=${NetflixPlatformProvider.getGamePlaySessionId()}")
        println("session: offlineLoggedIn=${session?.isOfflineLoggedIn()} forceLogoutNeeded=${session?.isForceLogoutNeeded()} " +
            "checkGameAccess -> ${runBlocking { session?.checkGameAccess("example") }}")
        ShadowLog.getLogs().filter { it.tag == "nf_gameFeaturesAgent" || it.tag == "SdkNotificationAgentImpl" }
            .forEach { println("session: log ${it.tag}: ${it.msg} ${it.throwable ?: ""}") }
    }
}
