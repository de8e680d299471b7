/*
 * Holds one string that decodeString fills at class load; getValue returns it only for index 1 and
 * throws NullPointerException for any other index.
 */
package drm.widevine;

public abstract class DrmStrings {
    static String value;

    public static String getValue(int index) {
        if (index != 1) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        value = DrmDeviceInfo.decodeString("");
    }

    static {
        initStrings(false);
    }

}
