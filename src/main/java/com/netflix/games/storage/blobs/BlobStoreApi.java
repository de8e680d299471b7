package com.netflix.games.storage.blobs;

import com.netflix.games.Callback;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import annotations.ApiDescriptor;

@ApiDescriptor
public interface BlobStoreApi {
  /**
   * Gets the names of the player's blobs.
   *
   * @param callback callback that is called with a list of blob names
   */
  void getPlayerBlobs(@NotNull Callback<List<String>> callback);

  /**
   * Writes a blob under the given name. A conflict can be resolved by calling
   * {@link #resolveConflict(String, ConflictResolution, Callback)}.
   */
  void writePlayerBlob(@NotNull String blobName, @NotNull BlobContainer blob,
                       @NotNull Callback<WritePlayerBlobResult> callback);

  /**
   * Reads the blob with the given name.
   */
  void readPlayerBlob(@NotNull String blobName, @NotNull Callback<ReadPlayerBlobResult> callback);

  /**
   * Deletes the blob with the given name.
   */
  void deletePlayerBlob(@NotNull String blobName,
                        @NotNull Callback<DeletePlayerBlobResult> callback);

  /**
   * Resolves a write conflict with the given resolution.
   *
   * @param conflictId ID of the conflict
   */
  void resolveConflict(@NotNull String conflictId,
                       @NotNull ConflictResolution conflictResolution,
                       @NotNull Callback<Unit> callback);
}
