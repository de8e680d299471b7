/*
 * Maps an integer error code to a message string: codes 1 and 2 have their own messages, and every
 * other code, including 0 and negatives, gets the default. The messages are assigned by
 * initStrings from the static initializer.
 */
package app.devicecheck;

public abstract class ErrorMessages {
    static String codeTwoMessage;
    static String defaultMessage;
    static String codeOneMessage;

    public static String getMessage(int i) {
        switch (i) {
            case 1:
                return codeOneMessage;
            case 2:
                return codeTwoMessage;
            default:
                return defaultMessage;
        }
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        codeTwoMessage = DeviceIdFetchCallback.decode("");
        codeOneMessage = DeviceIdFetchCallback.decode("");
        defaultMessage = DeviceIdFetchCallback.decode("");
    }

    static {
        initStrings(false);
    }
}
