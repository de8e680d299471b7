/*
 * The separator between the parts of a device identity.
 */
package app.crypto2;

public final class CryptoDefaults {
    public static final String value = "-";

    private CryptoDefaults() {
    }
}
