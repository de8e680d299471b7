/*
 * Gives the URL of the service endpoint a client talks to.
 */
package u3;

import java.net.URL;

public interface EndpointProvider {
    URL getUrl();
}
