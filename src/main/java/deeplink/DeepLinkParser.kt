/*
 * Reads an incoming launch Intent, logs its action, raw and URL-decoded data URI, categories and
 * extras, then works out a deep link string and a shared UUID to attach to the logging context.
 * The extras decide first: a non-blank sharedUuid with a matching source yields a DeepLinkInfo.
 * Otherwise the first source query parameter of the data URI is used. The data URI plus a
 * "source=" parameter is added to the Logger singleton as a DeepLinkInput, and an accepted shared
 * UUID as a DeepLinkSharedContext. handleDeepLink is the only entry point and keeps no state
 * between calls.
 */
package deeplink

import android.content.Intent
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.TextUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Deeplink parser.
 */
abstract class DeepLinkParser {

    companion object {
        private const val LOG_TAG: String = "DeepLinkSharedContext"
        private const val DEEPLINK_LOG_TAG_NAME: String = "nf_nfgSdk_deep_link"
        private const val KEY_SOURCE: String = "source"
        private const val KEY_SHARED_UUID: String = "sharedUuid"

        /**
         * Check for the deep link from other app.
         * @param launchIntent Intent
         */
        @JvmStatic
        fun handleDeepLink(launchIntent: Intent?) {
            // A null intent returns at once, so no context of either kind is added.
            if (launchIntent == null) {
                return
            }
            Log.debug(LOG_TAG, "Checking for deep link from other app")
            var decUri = ""
            try {
                var uri = launchIntent.dataString ?: ""
                // The decoded form is used only in the debug log below and never in the logged
                // deep link. Malformed percent escapes make decode throw IllegalArgumentException,
                // which is caught so the raw string still reaches the log behind a marker prefix.
                uri = if (launchIntent.dataString != null) URLDecoder.decode(uri, "utf-8") else uri
                decUri = uri
            } catch (e: UnsupportedEncodingException) {
                decUri = "UnsupportedEncodingException: " + launchIntent.dataString
            } catch (e: IllegalArgumentException) {
                decUri = "IllegalArgumentException: " + launchIntent.dataString
            }
            val cats =
                if (launchIntent.categories != null) launchIntent.categories.toString() else ""
            val extras =
                if (launchIntent.extras != null) launchIntent.extras.toString() else ""
            Log.debug(
                LOG_TAG,
                ("\n            Intent\n                action: " + launchIntent.action
                        + "\n                uri: " + launchIntent.dataString
                        + "\n                decodedUri: " + decUri
                        + "\n                categories: " + cats
                        + "\n                extras: " + extras
                        + "\n        ").trimIndent()
            )

            // Get the extras (if any)
            // Check for the deep link from other app
            var deepLinkInfo: DeepLinkInfo? = null
            val source = launchIntent.getStringExtra(KEY_SOURCE)
            val sharedUuid = launchIntent.getStringExtra(KEY_SHARED_UUID)
            // There are three outcomes: a blank or missing sharedUuid gives no DeepLinkInfo; a
            // present sharedUuid whose source equals the literal, ignoring case, builds one; any
            // other source, including null, is only logged.
            if (TextUtil.isBlank(sharedUuid)) {
                Log.debug(LOG_TAG, "Deep link not found.")
            } else if ("samurai".equals(source, ignoreCase = true)) {
                deepLinkInfo = DeepLinkInfo(source, sharedUuid)
                Log.debugFormat(LOG_TAG, "Deep link found: %s", deepLinkInfo)
            } else {
                Log.debugFormat(
                    LOG_TAG, "Source is not streaming app, but %s",
                    source
                )
            }

            //the data uri of the intent (a url)
            val data = launchIntent.data
            // The builder starts with the whole data URI, or empty when there is none. With no
            // data, the result can be a bare "source=x" with no separator.
            val stringBuilder =
                if (data != null) StringBuilder(data.toString()) else StringBuilder()
            //had source in the intent extras
            if (deepLinkInfo != null && !TextUtil.isBlank(deepLinkInfo.source)) {
                if (data != null) {
                    stringBuilder.append(if (TextUtil.isBlank(data.query)) "?" else "&")
                }
                stringBuilder.append("source=")
                val sourceName: String = deepLinkInfo.source
                if (!TextUtil.isBlank(sourceName)) {
                    stringBuilder.append(sourceName)
                }
            } else {
                var names: List<String?>? = null
                //check the data uri from the intent
                if (data != null) {
                    try {
                        // Uri.getQueryParameters throws for opaque, non-hierarchical URIs. The
                        // throwable is logged and names stays null, so no source is appended.
                        names = data.getQueryParameters("source")
                    } catch (t: Throwable) {
                        Log.errorWithThrowable(
                            DEEPLINK_LOG_TAG_NAME,
                            "error retrieving source from deeplink uri",
                            t
                        )
                    }
                }
                if (names != null && names.size > 0) {
                    val sourceName: String? = names.get(0)
                    if (!TextUtil.isBlank(sourceName)) {
                        if (data != null) {
                            stringBuilder.append(if (TextUtil.isBlank(data.query)) "?" else "&")
                        }
                        stringBuilder.append("source=")
                        stringBuilder.append(sourceName)
                    }
                }
            }
            val deeplink = stringBuilder.toString()

            //log the deeplink found in the intent if there is something valid to log
            if (!TextUtil.isBlank(deeplink)) {
                Log.debugFormat(DEEPLINK_LOG_TAG_NAME, "deeplink logging %s", deeplink)
                Logger.INSTANCE.addContext(
                    DeepLinkInput(
                        false, deeplink, 1.0
                    )
                )
            }

            //logging shared uuid if we have one
            if (deepLinkInfo != null) {
                // This is added independently of the DeepLinkInput, and only when the extras
                // passed the source check above.
                Logger.INSTANCE.addContext(DeepLinkSharedContext(deepLinkInfo.sharedUuid))
            }
        }
    }
}
