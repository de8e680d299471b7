/*
 * Declares a single factory method that builds a PerformanceTraceReported event from a JSON
 * object, an optional nullable timestamp and a required timestamp.
 */
package app.telemetry;

import com.netflix.cl.model.event.discrete.PerformanceTraceReported;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface TraceFactory {
    @NotNull
    PerformanceTraceReported buildPerformanceTrace(@NotNull JSONObject json, @Nullable Long optionalTimestamp, long timestamp);
}
