package com.e.e;

public final class MetricsCollector {
    public int count;
    public char tag;
}
