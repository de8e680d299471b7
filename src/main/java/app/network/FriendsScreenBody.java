/*
 * An action on the WebView cookie manager, run once the manager is at hand.
 */
package app.network;

import android.webkit.CookieManager;

public interface FriendsScreenBody {
    void apply(CookieManager manager);
}
