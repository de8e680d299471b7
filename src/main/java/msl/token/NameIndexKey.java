/*
 * An immutable key made of a name and an integer index, with equality and hashing over both. It
 * prints with two static text pieces loaded when the class initialises.
 */
package msl.token;

public final class NameIndexKey {

    static {
        // Runs before the static fields are declared. Those fields have no initializers, so the
        // values set here remain.
        initStrings(false);
    }

    public NameIndexKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NameIndexKey))
            return false;

        NameIndexKey other = (NameIndexKey) obj;
        String thisName = this.name;

        // Passes when both names are non-null or both are null. A null name never equals a
        // non-null one.
        if (thisName != null && other.name != null || thisName == other.name) {
            return (thisName == null || thisName.equals(other.name))
                   && this.index == other.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String thisName = this.name;
        String indexText = "" + this.index;
        // Java string concatenation turns a null name into the text "null", so hashing does not
        // throw on a null name.
        return (thisName + indexText).hashCode();
    }

    @Override
    public final String toString() {
        // Output is the prefix, the name, the suffix and then the index.
        return prefix + name + suffix + index + "";
    }

    public final String name;
    public final int index;
    static String prefix;
    static String suffix;

    public static void initStrings(boolean useMock) {
        if (useMock)
            initStrings(false);
        prefix = StringTable.lookup("");
        suffix = StringTable.lookup("");
    }
}
