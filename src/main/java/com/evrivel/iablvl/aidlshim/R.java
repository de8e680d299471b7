package com.evrivel.iablvl.aidlshim;

public final class R {

    private R() {}
}
