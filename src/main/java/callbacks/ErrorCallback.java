/*
 * Defines a one-method callback that receives a non-null ZenvaDex save-slot result and returns
 * nothing.
 */
package callbacks;

import com.netflix.android.api.zenvadex.ZenvaDex;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {
    void accept(@NotNull ZenvaDex.SaveSlotResult error);
}
