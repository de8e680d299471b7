package com.e.e;

public final class Counter {
    public int value;
}
