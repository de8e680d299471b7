/*
 * The statuses the platform's agents report, under the names their callers use; each is one of the
 * shared CommonStatus values.
 */
package app.lifecycle;

import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;

public final class StatusConstants {
    public static final Status OK = CommonStatus.OK;
    public static final Status ok = CommonStatus.OK;
    public static final Status DEFAULT = CommonStatus.DEFAULT;
    public static final Status RELEASED = CommonStatus.OK;
    public static final Status STATUS_SUCCESS = CommonStatus.OK;
    public static final Status FALLBACK_STATUS = CommonStatus.UNKNOWN;
    public static final Status ERROR = CommonStatus.INTERNAL_ERROR;
    public static final Status STATUS_FAILURE = CommonStatus.FAILURE;
    public static final Status genericFailure = CommonStatus.GENERIC_FAILURE;
    public static final Status KEY_READ_FAILED = CommonStatus.DRM_ERROR;
    public static final Status DECRYPT_FAILED = CommonStatus.DRM_ERROR;

    private StatusConstants() {
    }
}
