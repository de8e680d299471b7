/*
 * Snapshots a file's name, modification time and size together with a profile id given at
 * construction. The static helpers derive such an id: parentKey decodes it from the parent
 * directory name, and computeProfileId falls back to concatenated hash codes of the key's halves.
 */
package com.netflix.mediaclient.util.filesystem;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.Codec;
import com.netflix.mediaclient.util.StringUtils;

import java.io.File;

public final class FileSystemEntryImpl implements FileSystemStorage.FileSystemEntry {
  private final String fileName;
  private final long ts;
  private final long sizeInBytes;
  private String profileId;
  
  /**
   * Values are read once here, so later changes to the file are not reflected; a missing file
   * gives 0 for both time and length.
   */
  FileSystemEntryImpl(String key, File file) {
    this.fileName = file.getName();
    this.ts = file.lastModified();
    this.sizeInBytes = file.length();
    this.profileId = key;
  }
  
  // Decodes the profile id from the name of the file's parent directory, unless that parent is the root dir itself.
  static String parentKey(File dir, File file) {
    File parent = file.getParentFile();
    if (parent == null) {
      return null;
    } else {
      String dirName = dir.getName();
      String id = parent.getName();
      // Files directly inside dir have a parent named like dir and carry no profile id.
      if (dirName.equals(id)) {
        return null;
      } else if (StringUtils.isNotEmpty(id)) {
        return new String(Codec.decode(id));
      } else {
        return null;
      }
    }
  }
  
  // Without a current profile id, one is built from the hashes of the two halves of the key.
  static String computeProfileId(String key, @Nullable String currentProfileId) {
    if (StringUtils.isNotEmpty(currentProfileId)) {
      return currentProfileId;
    } else {
      // For key "abcde", middle is 2, so the halves "ab" and "cde" hash to 3105 and 98340, giving
      // "310598340". Negative hashes keep their minus sign, and an empty key gives "00".
      int middle = key.length() / 2;
      String s1 = String.valueOf(key.substring(0, middle).hashCode());
      String s2 = String.valueOf(key.substring(middle).hashCode());
      return (new StringBuilder()).append(s1).append(s2).toString();
    }
  }
  
  @Override
  public final long getSizeInBytes() {
    return this.sizeInBytes;
  }
  
  @Override
  public final long getTimestamp() {
    return this.ts;
  }
  
  @Override
  public final String getFileName() {
    return this.fileName;
  }
  
  @Override
  public final String getProfileId() {
    return this.profileId;
  }
  
  @Override
  public final String toString() {
    return (new StringBuilder("FileSystemEntryImpl{mFileName='")).append(this.fileName).append('\'').append(", mTs=").append(this.ts).append(", mSizeInBytes=").append(this.sizeInBytes).append(", mProfileId='").append(this.profileId).append('\'').append('}').toString();
  }
}
