/*
 * The example game: the host's part and no more. Robolectric starts the application with the
 * manifest's providers installed (SdkTestRunner), the game starts the stand-in server on loopback
 * and plays each part's scene, which calls that part's jobs with input of its own and prints each
 * result. Screens opened are written as PNGs under target/screens/.
 *
 * Run it: mvn -B test -Dtest=ExampleGame
 */
package example

import com.netflix.games.testing.SdkTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(SdkTestRunner::class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleGame {
    @Test
    fun play() {
        val server = StubServer()
        println("stand-in server at ${server.start()}")
        try {
            // The parts' scenes, one line each.
            Graphql3Scene.run(server.baseUrl + "/graphql")
            MessagingScene.run()
            ProgressionScene.run(server)
        } finally {
            server.shutdown()
        }
    }
}
