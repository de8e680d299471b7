package com.e.e;

public final class Bounds {
    public int lower;
    public int upper;
}
