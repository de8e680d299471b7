/*
 * Holds an HTTP response as its URL, header map, status code and raw body bytes, and compares,
 * hashes and prints it field by field. The body is compared, hashed and printed by content through
 * Arrays, so two responses with equal bytes in different arrays count as equal. Display labels and
 * the charset name are static strings filled when the class loads. toString and bodyAsString read
 * those strings, so they depend on initLabels having run, which the static block ensures.
 */
package app.config;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class HttpResponseData {
    static String statusLabel;
    static String charsetName;
    static String bodyLabel;
    static String headersLabel;
    static String prefixLabel;
    public final String url;
    public final Map headers;
    public final int statusCode;
    public final byte[] body;

    static {
        // Runs once at class load so the labels and charset name are set before any instance is
        // printed or decoded.
        initLabels(false);
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks the cheap reference and type cases first, then the int status, then the nullable
        // URL and header map, where two nulls count as equal, and finally the body bytes by
        // content.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HttpResponseData)) {
            return false;
        }
        HttpResponseData other = (HttpResponseData) obj;
        if (this.statusCode != other.statusCode) {
            return false;
        }
        if (this.url == null ? other.url != null : !this.url.equals(other.url)) {
            return false;
        }
        if (this.headers == null ? other.headers != null : !this.headers.equals(other.headers)) {
            return false;
        }
        if (!Arrays.equals(this.body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds each field in with multiplier 59, using 43 for a null URL or header map.
        // For example, status 200 with null URL, headers and body gives 259, then 259*59+43 =
        // 15324, then (15324*59+43)*59 = 53345381, plus Arrays.hashCode(null), which is 0, for
        // 53345381.
        int result = this.statusCode + 59;
        result = result * 59 + (this.url == null ? 43 : this.url.hashCode());
        result = (result * 59 + (this.headers != null ? this.headers.hashCode() : 43)) * 59;
        return Arrays.hashCode(this.body) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder(prefixLabel).append(this.url).append(headersLabel).append(this.headers).append(statusLabel).append(this.statusCode).append(bodyLabel).append(Arrays.toString(this.body)).append("").toString();
    }

    public HttpResponseData(String url, Map headers, int statusCode, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * Assigns every label and the charset name from StringCipher.xorDecode. With reinit true, the
     * nested call assigns them all first and then this body assigns them again.
     */
    public static void initLabels(boolean reinit) {
        if (reinit) {
            initLabels(false);
        }
        statusLabel = StringCipher.xorDecode("");
        charsetName = StringCipher.xorDecode("");
        bodyLabel = StringCipher.xorDecode("");
        headersLabel = StringCipher.xorDecode("");
        prefixLabel = StringCipher.xorDecode("");
    }

    /**
     * Decodes the body with the charset named by charsetName. A null body, or a name that
     * Charset.forName rejects, makes this throw.
     */
    public final String bodyAsString() {
        return new String(this.body, Charset.forName(charsetName));
    }
}
