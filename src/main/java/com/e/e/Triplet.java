package com.e.e;

public final class Triplet {
    public int first;
    public int second;
    public int third;
}
