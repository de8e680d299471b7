/*
 * Holds two fixed public keys for the SHARKBOOT scheme, one for production and one for test. Both
 * are built once when the class loads, and a boolean flag picks which one is handed out.
 */
package com.netflix.mediaclient.service.msl;

/**
 * MSL keys.
 */
public final class MslKeys {

    /**
     * Built from the ECC type constant, the key text split across two literals that are joined at
     * compile time, and the SHARKBOOT mechanism constant.
     */
    private static final com.netflix.msl.client.d.putMetric PRODUCTION_KEY = new com.netflix.msl.client.d.putMetric(com.netflix.msl.client.d.putMetric.diff.ECC,
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV" +
                    "/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==",
            com.netflix.msl.client.d.putMetric.getMetric.SHARKBOOT);

    private static final com.netflix.msl.client.d.putMetric TEST_KEY = new com.netflix.msl.client.d.putMetric(com.netflix.msl.client.d.putMetric.diff.ECC,
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/" +
                    "qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==",
            com.netflix.msl.client.d.putMetric.getMetric.SHARKBOOT_TEST);

    /**
     * Returns the public key to use for SHARKBOOT.
     *
     * @param useTestKey true to return the test key.
     * @return the public key to use
     */
    public static com.netflix.msl.client.d.putMetric getPublicKey(boolean useTestKey) {
        // Returns the same shared instance on every call, and false always yields the production
        // key.
        return (useTestKey) ? TEST_KEY : PRODUCTION_KEY;
    }
}
