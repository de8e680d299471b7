/*
 * Supplies an Android Handler to whoever needs to post work to it.
 */
package com.netflix.nfgsdk.internal.qoe.b.b;

import android.os.Handler;

public interface HandlerProvider {
    Handler getHandler();
}
