package com.e.e;

public final class Token {
    public int index;
    public int size;
    public char lead;
    public char trail;
}
