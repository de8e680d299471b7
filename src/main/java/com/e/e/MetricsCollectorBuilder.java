package com.e.e;

public final class MetricsCollectorBuilder {
    public int count;
}
