/*
 * The example game: the host's part and no more. Robolectric starts the application with the
 * manifest's providers installed (SdkTestRunner), so the SDK's real start runs (InitializationProvider
 * -> NetflixSdkInitializer -> NetflixGames); the game starts the stand-in server on loopback, points
 * the SDK's endpoint setting at it, takes NetflixGames.getInstance() and calls each of its APIs
 * (ApisScene), then plays each remaining scene, which calls one area's jobs with input of its
 * own and prints each result. Screens opened are written as PNGs under target/screens/.
 *
 * Run it: mvn -B test -Dtest=ExampleGame
 */
package example

import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.testing.SdkTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleGame {
    @Test
    fun play() {
        val server = StubServer()
        val url = server.start()
        println("stand-in server at $url")
        PreferenceStore(ApplicationProvider.getApplicationContext()).putString("endpoint_url", url)
        try {
            val games = NetflixGames.getInstance()
            println("NetflixGames ${NetflixGames.SDK_VERSION} started")
            val connectivity = games.connectivityService
            println("connectivity: online=${connectivity.isOnline()} cellular=${connectivity.isCellular()}")
            games.crashReportingApi.leaveBreadcrumb("example game: level 1")
            games.crashReportingApi.logHandledException(IllegalStateException("example game: handled"))
            println("crash reporting: breadcrumb and handled exception handed to the reporter")
            ApisScene.run()
            // The remaining scenes, one line each.
            Graphql3Scene.run(server.baseUrl + "/graphql")
            GraphqlScene.run(server.baseUrl)
            MessagingScene.run()
            ProgressionScene.run(server)
            TelemetryScene.run(server)
            MessagingTelemetryScene.run(server)
            ProgressionPanelScene.run(server)
            ScreensScene.run(server)
            AccessScene.run(server)
            SessionScene.run(server)
            SocialScreensScene.run(server)
            WelcomeScene.run(server)
        } finally {
            server.shutdown()
        }
    }
}
