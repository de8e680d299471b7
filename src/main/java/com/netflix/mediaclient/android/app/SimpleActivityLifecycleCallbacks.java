/*
 * The do-nothing activity lifecycle callbacks under the name the app's visibility tracker and the
 * SDK notification manager extend; app.lifecycle.LifecycleCallbacksBase is the same class.
 */
package com.netflix.mediaclient.android.app;

public abstract class SimpleActivityLifecycleCallbacks extends app.lifecycle.LifecycleCallbacksBase {
}
