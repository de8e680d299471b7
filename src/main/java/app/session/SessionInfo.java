/*
 * Holds a session's type, state and label without changing them, and its toString joins them
 * between label strings set by initStrings.
 */
package app.session;

public final class SessionInfo {
    static {
        initStrings(false);
    }

    static String stateLabel;
    static String typeLabel;
    static String textLabel;
    static String typeSuffix;
    static String prefix;
    static String suffix;
    static String trailer;

    /**
     * The key stores compare state.name() with a key name to decide whether to persist that key.
     */
    public final SessionState state;
    public final SessionType type;
    public final String label;

    public SessionInfo(SessionType type, String label, SessionState state) {
        this.type = type;
        this.label = label;
        this.state = state;
    }

    public static void initStrings(boolean initialize) {
        // Passing true makes the nested call assign every field before the lines below assign them
        // again.
        if (initialize) initStrings(false);
        typeSuffix = SessionType.decryptString("");
        prefix = SessionType.decryptString("");
        suffix = SessionType.decryptString("");
        stateLabel = SessionType.decryptString("");
        typeLabel = SessionType.decryptString("");
        textLabel = SessionType.decryptString("");
        trailer = SessionType.decryptString("");
    }

    @Override
    public final String toString() {
        // Built as prefix, then the state, type and label each wrapped in its label and suffix
        // (typeSuffix for the type), then trailer; suffix follows both the state and the label.
        return new StringBuffer(prefix)
            .append(new StringBuilder(stateLabel)
                .append(this.state.name())
                .append(suffix)
                .toString())
            .append(new StringBuilder(typeLabel)
                .append(this.type.name())
                .append(typeSuffix)
                .toString())
            .append(new StringBuilder(textLabel)
                .append(this.label)
                .append(suffix)
                .toString())
            .append(trailer)
            .toString();
    }
}
