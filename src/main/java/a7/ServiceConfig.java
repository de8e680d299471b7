/*
 * The sign-in id the device-id read sets when the shared store holds no device token.
 */
package a7;

public final class ServiceConfig {
    public static volatile String ssoId;

    private ServiceConfig() {
    }
}
