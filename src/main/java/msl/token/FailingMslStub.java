package msl.token;

import com.netflix.msl.MslInternalException;

public final class FailingMslStub implements MslErrorSource {

    static {
        initStrings(false);
    }

    public static void initStrings(boolean useMock) {
        if (useMock)
            initStrings(false);
        valueErrorMessage = StringTable.lookup("");
        voidErrorMessage = StringTable.lookup("");
    }

    public final void process() {
        // Never returns normally; callers of the no-result operation always receive this
        // exception.
        throw new MslInternalException(voidErrorMessage);
    }

    public final ReportSheetLayout create() {
        // Declared to return a ReportSheetLayout, but it always throws instead of producing one.
        throw new MslInternalException(valueErrorMessage);
    }

    static String valueErrorMessage;
    static String voidErrorMessage;
}
