/*
 * Holds six immutable sampling percentages, one for each kind of quality tracking: battery, CPU,
 * frame rate, memory, navigation level and network. The constructor stores each value unchanged,
 * and each getter simply returns it. Instances compare and hash by all six values, so two
 * configurations built from the same numbers are interchangeable as map keys or in equality
 * checks.
 */
package com.netflix.nfgsdk.internal.qoe.api;

/**
 * Nothing in this class limits the values to the 0 to 100 range; any int the caller passes is kept
 * as is.
 */
public final class QoeClConfiguration {
    private final int batteryTrackingSamplePercentage;
    private final int cpuTrackingSamplePercentage;
    private final int fpsPerfTrackingSamplePercentage;
    private final int memoryTrackingSamplePercentage;
    private final int navigationLevelTrackingSamplePercentage;
    private final int networkPerfTrackingSamplePercentage;

    public QoeClConfiguration(int batteryTrackingSamplePercentage, int cpuTrackingSamplePercentage, int fpsPerfTrackingSamplePercentage, int memoryTrackingSamplePercentage, int navigationLevelTrackingSamplePercentage, int networkPerfTrackingSamplePercentage) {
        this.batteryTrackingSamplePercentage = batteryTrackingSamplePercentage;
        this.cpuTrackingSamplePercentage = cpuTrackingSamplePercentage;
        this.fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage;
        this.memoryTrackingSamplePercentage = memoryTrackingSamplePercentage;
        this.navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage;
        this.networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage;
    }

    public final int batteryTrackingSamplePercentage() {
        return this.batteryTrackingSamplePercentage;
    }

    public final int cpuTrackingSamplePercentage() {
        return this.cpuTrackingSamplePercentage;
    }

    public final int fpsPerfTrackingSamplePercentage() {
        return this.fpsPerfTrackingSamplePercentage;
    }

    public final int memoryTrackingSamplePercentage() {
        return this.memoryTrackingSamplePercentage;
    }

    public final int navigationLevelTrackingSamplePercentage() {
        return this.navigationLevelTrackingSamplePercentage;
    }

    public final int networkPerfTrackingSamplePercentage() {
        return this.networkPerfTrackingSamplePercentage;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal to itself without comparing any fields.
        if (this == obj) {
            return true;
        }
        // The instanceof test is also false for null, so equals(null) returns false here rather
        // than throwing.
        if (!(obj instanceof QoeClConfiguration)) {
            return false;
        }
        QoeClConfiguration qoeClConfiguration = (QoeClConfiguration) obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (this.batteryTrackingSamplePercentage != qoeClConfiguration.batteryTrackingSamplePercentage) {
            return false;
        }
        if (this.cpuTrackingSamplePercentage != qoeClConfiguration.cpuTrackingSamplePercentage) {
            return false;
        }
        if (this.fpsPerfTrackingSamplePercentage != qoeClConfiguration.fpsPerfTrackingSamplePercentage) {
            return false;
        }
        if (this.memoryTrackingSamplePercentage != qoeClConfiguration.memoryTrackingSamplePercentage) {
            return false;
        }
        if (this.navigationLevelTrackingSamplePercentage != qoeClConfiguration.navigationLevelTrackingSamplePercentage) {
            return false;
        }
        return this.networkPerfTrackingSamplePercentage == qoeClConfiguration.networkPerfTrackingSamplePercentage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field, and Integer.hashCode(x) is
        // just x. For example, battery 1 with every other field 0 gives 31^5 = 28629151, while cpu
        // 1 with the rest 0 gives 31^4 = 923521. Larger inputs wrap silently on int overflow,
        // which still keeps hashCode consistent with equals.
        return (((((((((Integer.hashCode(this.batteryTrackingSamplePercentage) * 31) + Integer.hashCode(this.cpuTrackingSamplePercentage)) * 31) + Integer.hashCode(this.fpsPerfTrackingSamplePercentage)) * 31) + Integer.hashCode(this.memoryTrackingSamplePercentage)) * 31) + Integer.hashCode(this.navigationLevelTrackingSamplePercentage)) * 31) + Integer.hashCode(this.networkPerfTrackingSamplePercentage);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order, which is handy when comparing
        // configurations in logs.
        return "QoeClConfiguration(batteryTrackingSamplePercentage=" + this.batteryTrackingSamplePercentage + ", cpuTrackingSamplePercentage=" + this.cpuTrackingSamplePercentage + ", fpsPerfTrackingSamplePercentage=" + this.fpsPerfTrackingSamplePercentage + ", memoryTrackingSamplePercentage=" + this.memoryTrackingSamplePercentage + ", navigationLevelTrackingSamplePercentage=" + this.navigationLevelTrackingSamplePercentage + ", networkPerfTrackingSamplePercentage=" + this.networkPerfTrackingSamplePercentage + ')';
    }
}
