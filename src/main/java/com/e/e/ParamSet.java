package com.e.e;

public final class ParamSet {
    public int flags;
    public int length;
    public int offset;
    public int limit;
    public int depth;
    public char letter;
    public char symbol;
}
