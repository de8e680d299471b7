package com.e.e;

public final class MetricsHolder {
    public int value;
}
