/*
 * Fixed table of packaged files, each described by a main flag, a version string and a size in
 * bytes; it holds one main entry, version 9537, of 797,361,793 bytes.
 */
package com.netflix.NGP.QueensGambitChess;

public class OBBData {
    public static class XAPKFile {
        public final boolean mIsMain;
        public final String mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, String fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    public static final XAPKFile[] xAPKS = {
        new XAPKFile(
            true,
            "9537",
            797361793L
        )
        };
    public static final String AppType = "";
}
