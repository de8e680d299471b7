/*
 * Contract for cloud-save operations (write, read, conflict resolution) and for the callbacks that
 * report their results (errors, listed slots, read chunks). The static helpers forward to the
 * instance methods with some arguments forced to null, which lets callers with long fixed-shape
 * argument lists reach the shorter signatures. Several helpers take defaults and marker parameters
 * that they never read. Implementations receive every call through the instance methods, so the
 * helpers add no state of their own.
 */
package com.netflix.nfgsdk.internal.zenvadex.client;

import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexMetrics;
import com.netflix.nfgsdk.internal.zenvadex.db.Slot;

import java.util.List;

/**
 * Effectively the cloud save client interface.
 */
public interface ZenvaDexClient {
  /**
   * Calls {@link #onRead}; the resource path becomes {@code null} when bit 4 of {@code defaults} is set.
   */
  static void onReadDefault(
      final ZenvaDexClient client,
      final String slotName,
      final CloudSaveReadType type,
      final String resourcePath,
      final int defaults
  ) {
    // Only the value-4 bit is tested. Defaults 5 (binary 101) nulls the path, while defaults 3
    // (binary 011) keeps it. Payload and data are always null.
    client.onRead(slotName, type, (defaults & 4) != 0 ? null : resourcePath, null, null);
  }

  /**
   * Calls {@link #read} with {@code null} slot name and backend type; the trailing arguments are ignored.
   */
  static void readDefault(
      final ZenvaDexClient client,
      final String channel,
      final CloudSaveReadType type,
      final String metricsId,
      final String slotName,
      final ZenvaDexMetrics ms,
      final String backendType,
      final String payload,
      final int defaults,
      final Object marker
  ) {
    // The channel, type, metrics id, metrics set and payload pass through unchanged.
    client.read(channel, type, metricsId, null, ms, null, payload);
  }

  /**
   * Calls {@link #write} without data.
   */
  static void writeDefault(
      final ZenvaDexClient client,
      final String slotName,
      final CloudSaveWriteType type,
      final String metricsId,
      final String fileName
  ) {
    // A null fifth argument in a five-argument call matches only the byte[] overload, so this call
    // resolves without a cast.
    client.write(slotName, type, metricsId, fileName, null);
  }

  /**
   * Calls {@link #write} with a {@code null} backend type; the trailing arguments are ignored.
   */
  static void writeDefault(
      final ZenvaDexClient client,
      final String slotName,
      final CloudSaveWriteType type,
      final String metricsId,
      final String fileName,
      final ZenvaDexMetrics ms,
      final String backendType,
      final String payload,
      final int defaults,
      final Object marker
  ) {
    // The fileName and payload reach the seven-argument overload unchanged, but the given
    // backendType is replaced by null.
    client.write(slotName, type, metricsId, fileName, ms, null, payload);
  }

  /**
   * Calls {@link #resolveConflict} without payload.
   */
  static void resolveConflictDefault(
      final ZenvaDexClient client,
      final String slotName,
      final ConflictResolution resolution,
      final String metricsId
  ) {
    // The metrics id is passed as resolveConflict's eventId argument, with a null payload.
    client.resolveConflict(slotName, resolution, metricsId, null);
  }

  /**
   * Calls {@link #resolveConflictWithMetrics} with only slot, resolution, metrics id and metrics set.
   */
  static void resolveConflictWithMetricsDefault(
      final ZenvaDexClient client,
      final String slotName,
      final ConflictResolution resolution,
      final String metricsId,
      final String fileName,
      final ZenvaDexMetrics ms,
      final String backendType,
      final String payload,
      final int defaults,
      final Object marker
  ) {
    // The given fileName, backendType and payload are all discarded in favour of null.
    client.resolveConflictWithMetrics(slotName, resolution, metricsId, null, ms, null, null);
  }

  /**
   * Write that carries metrics; the ten-parameter writeDefault calls it with backendType null.
   */
  void write(
      final String slotName,
      final CloudSaveWriteType type,
      final String metricsId,
      final String fileName,
      final ZenvaDexMetrics ms,
      final String backendType,
      final String payload
  );

  /**
   * Write that carries data; the five-parameter writeDefault reaches it with data null.
   */
  void write(
      final String slotName,
      final CloudSaveWriteType type,
      final String metricsId,
      final String fileName,
      final byte[] data
  );

  /**
   * Read that carries metrics; readDefault reaches it with slotName and backendType null.
   */
  void read(
      final String channel,
      final CloudSaveReadType type,
      final String metricsId,
      final String slotName,
      final ZenvaDexMetrics ms,
      final String backendType,
      final String payload
  );

    /**
     * Resolves save data conflict.
     * @param slotName slot to resolve conflict
     * @param resolution how to resolve
     * @param eventId event id for logging
     * @param payload optional payload
     */
    void resolveConflict(
            final String slotName,
            final ConflictResolution resolution,
            final String eventId,
            final String payload);

    /**
     * Notifies that an exception was received.
     * @param ms        Metrics of the operation.
     * @param exception The exception.
     * @param payload   optional payload
     */
    void onError(
            final ZenvaDexMetrics ms,
            final Throwable exception,
            final String payload);

    /**
     * Notifies that slots were listed.
     * @param slots list of slots that client owns
     */
    void onSlotsListed(
            final List<Slot> slots);

    /**
     * Notifies that a chunk was read.
     * @param slotName       Name of the slot.
     * @param type           Type of the cloud save
     * @param resourcePath   the resource path that was loaded.
     * @param payload        optional payload
     * @param data           The chunk data.
     */
    void onRead(
            final String slotName,
            final CloudSaveReadType type,
            final String resourcePath,
            final String payload,
            final byte[] data);

    /**
     * Resolves save data conflict with metrics.
     *
     * @param slotName   slot to resolve conflict
     * @param resolution how to resolve
     * @param metricsId  id for logging
     * @param fileName   file name
     * @param ms         metrics for logging
     * @param backendType backend type
     * @param payload    optional payload
     */
    void resolveConflictWithMetrics(
            final String slotName,
            final ConflictResolution resolution,
            final String metricsId,
            final String fileName,
            final ZenvaDexMetrics ms,
            final String backendType,
            final String payload
    );
}
