package com.e.e;

public final class IntPair {
    public int first;
    public int second;
}
