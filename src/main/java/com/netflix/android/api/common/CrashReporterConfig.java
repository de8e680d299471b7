package com.netflix.android.api.common;

/**
 * Configuration of the crash reporter: the project id reports are filed under and the device GUID
 * they carry.
 */
public final class CrashReporterConfig {
    private final String projectId;
    private final String crashGuid;

    public CrashReporterConfig(String projectId, String crashGuid) {
        this.projectId = projectId;
        this.crashGuid = crashGuid;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getCrashGuid() {
        return crashGuid;
    }
}
