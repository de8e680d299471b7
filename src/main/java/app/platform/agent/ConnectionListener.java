/*
 * The platform-agent classes read their hidden strings through here; it hands on to the reader
 * StatusDispatchLambda already has.
 */
package app.platform.agent;

public final class ConnectionListener {
    private ConnectionListener() {
    }

    public static String decrypt(String encoded) {
        return StatusDispatchLambda.Companion.decrypt(encoded);
    }
}
