/*
 * Returns one of eight static strings chosen by a number from 1 to 8. The strings are assigned by
 * init, which runs once when the class loads.
 */
package com.netflix.mediaclient.util;

public abstract class StringTable {
    static String lookupOne = "";
    static String lookupTwo = "";
    static String lookupThree = "";
    static String lookupFour = "";
    static String lookupFive = "";
    static String lookupSix = "";
    static String lookupSeven = "";
    static String lookupEight = "";

    public static String getStringByIndex(int index) {
        switch (index) {
            case 1:
                return lookupOne;
            case 2:
                return lookupTwo;
            case 3:
                return lookupThree;
            case 4:
                return lookupFour;
            case 5:
                return lookupFive;
            case 6:
                return lookupSix;
            case 7:
                return lookupSeven;
            case 8:
                return lookupEight;

            default:
                // Throwing null raises NullPointerException, so any index outside 1 to 8, such as
                // 0 or 9, fails instead of returning a string.
                throw null;
        }
    }

    static {
        init(false);
    }

    public static void init(boolean force) {
        if (force) {
            init(false);
        }

        // The fields are independent of each other, so the order of these assignments does not
        // matter.
        lookupOne = StringDecoder.decode("");
        lookupSix = StringDecoder.decode("");
        lookupSeven = StringDecoder.decode("");
        lookupThree = StringDecoder.decode("");
        lookupEight = StringDecoder.decode("");
        lookupFive = StringDecoder.decode("");
        lookupFour = StringDecoder.decode("");
        lookupTwo = StringDecoder.decode("");
    }
}
