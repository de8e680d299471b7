/*
 * Holds build constants (version and user-agent strings, API, GraphQL and log paths, an intent
 * action string) and the host names and URLs for test, staging, production and int environments,
 * each grouped by service: cloud API, logs, web, push socket and related hosts. Also provides
 * xorDecode, which turns a string into another by XOR against a key table that the class builds on
 * first use and keeps in a shared static field.
 */
package app.config2;

public final class AppConfig {
    public static final String VERSION_NAME = "1.4.2";
    public static final String BUILD_TAG = "";
    public static final String GIT_REPO_URL = "https://git.vendor-net.example/corp/and-sdk.git";

    public static final String EMPTY_OPT0 = "";

    public static final String USER_AGENT_VERSION = "release-ngp/1.4";

    public static final String EMPTY_OPT1 = "";

    public static final String EMPTY_OPT2 = "";
    public static final String API_PATH = "/android/7.64/api";
    public static final String GRAPHQL_PATH = "/graphql";

    public static final String EMPTY_OPT3 = "";

    /**
     * Null until the first xorDecode call, which fills it with 0x7fff characters; it is public and
     * static, so every caller shares one table.
     */
    public static char[] XOR_KEY_TABLE;
    public static final String CLOUD_TEST_HOST = "android.test.cloud.vendor.example";
    public static final String LOGS_TEST_HOST = "logs.test.vendor.example";
    public static final String WEB_TEST_URL = "https://develop.test.web.vendor.example";
    public static final String EMPTY_PREFIX = "";
    public static final String LOGS_TEST_HOST_ALT = "logs.test.vendor.example";
    public static final String SHARKBOOT_TEST_HOST = "sharkboot.test.vendor.example";
    public static final String NGP_TEST_HOST = "android.ngp.test.cloud.vendor.example";
    public static final String EMPTY_OPT4 = "";
    public static final String PUSH_TEST_URL = "wss://ws.sandbox.test.vendor-net.example/ws";

    public static final String CLOUD_PROD_HOST = "android.prod.cloud.vendor.example";
    public static final String LOGS_PROD_HOST = "logs.vendor.example";
    public static final String WEB_PROD_URL = "https://www.vendor.example";
    public static final String EMPTY_LOGS_PREFIX = "";
    public static final String SHARKBOOT_HOST = "android.sharkboot.vendor.example";
    public static final String NGP_PROD_HOST = "android.ngp.prod.cloud.vendor.example";
    public static final String BUILD_CHANNEL = "release";
    public static final String PUSH_PROD_URL = "wss://push.prod.vendor.example/ws";

    public static final String CLOUD_STAGING_HOST = "android.staging.cloud.vendor.example";
    public static final String LOGS_STAGING_HOST = "logs.staging.vendor.example";
    public static final String WEB_STAGING_URL = "https://develop.staging.web.vendor.example";
    public static final String PUSH_STAGING_URL = "wss://ws.push.staging.vendor.example/ws";
    public static final String NGP_STAGING_HOST = "android.ngp.staging.cloud.vendor.example";

    public static final String CLOUD_INT_HOST = "android.int.cloud.vendor.example";

    public static final String ANDROID_GAME_LOG_PATH = "/log/androidgame";
    public static final String LOG_PATH = "/log";
    public static final String ICHNAEA_PATH = "/ichnaea";

    public static final String ACTION_DISCOVER = "com.netflix.android.action.ngpdiscover";

    // XORs each character with a generated key table, which is built on first use.
    public static String xorDecode(String str) {
        // The table is built lazily once; later calls reuse it as is.
        if (XOR_KEY_TABLE == null) {
            XOR_KEY_TABLE = new char[0x7fff];
            int a = 0x3;
            for (int i = 0; i < XOR_KEY_TABLE.length; i++) {
                // Each entry depends on the previous entry and the index; because every term is
                // non-negative and the modulus is 0x3f, each value stays between 0 and 62.
                a = (a + (a ^ i) + 17) % 0x3f;
                XOR_KEY_TABLE[i] = (char) a;
            }
        }
        // Walks from the last character to the first, pairing character i with table entry i, so
        // applying xorDecode twice returns the input; an empty string gives an empty string, and
        // strings longer than 0x7fff characters index past the table and throw
        // ArrayIndexOutOfBoundsException.
        int length = str.length();
        final char[] buffer = new char[length];
        char[] strArray = str.toCharArray();
        while (length-- > 0) {
            // The new buffer starts at zero, so the += acts as a plain assignment.
            buffer[length] += (char) ((int) strArray[length] ^ (int) XOR_KEY_TABLE[length]);
        }
        return new String(buffer);
    }

}
