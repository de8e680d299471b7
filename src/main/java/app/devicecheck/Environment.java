/*
 * The service environment the device is set to, by its stored id.
 */
package app.devicecheck;

public enum Environment {
    DEFAULT(0),
    STAGING(1),
    TEST(2),
    TEST_SECONDARY(3);

    public final int value;

    Environment(int value) {
        this.value = value;
    }
}
