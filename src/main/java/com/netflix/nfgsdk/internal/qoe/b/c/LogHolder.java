/*
 * The tag under which the navigation logger writes its debug lines.
 */
package com.netflix.nfgsdk.internal.qoe.b.c;

import com.netflix.mediaclient.LogTag;

final class LogHolder {
    static final LogTag logSource = new LogTag("nf_navigation_logger");

    private LogHolder() {
    }
}
