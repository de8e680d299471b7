/*
 * A value pairing an identity string with a type, printed using two static text pieces that are
 * loaded when the class initialises.
 */
package msl.token;

public final class EntityIdentity {

    public static void initStrings(boolean useMock) {
        if (useMock)
            initStrings(false);
        // Both static text pieces come from the string table; toString relies on them being set.
        separator = StringTable.lookup("");
        prefix = StringTable.lookup("");
    }

    static {
        // Runs before any instance exists. The static fields below have no initializers, so the
        // values assigned here are not reset afterwards.
        initStrings(false);
    }

    public EntityIdentity(String identity, AnimatedSheetContent type) {
        this.identity = identity;
        // A null type is replaced by AnimatedSheetContent.a, so the type field is never null.
        this.type = type == null ? AnimatedSheetContent.a : type;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity is compared null-safely with equals, while the type is compared by
        // reference.
        return this == obj || (obj instanceof EntityIdentity) && (this.identity == null ? ((EntityIdentity) obj).identity == null : this.identity.equals(((EntityIdentity) obj).identity)) && this.type == ((EntityIdentity) obj).type;
    }

    @Override
    public final int hashCode() {
        // Combines the identity's hash with the type's name, both fields that equals compares, so
        // equal instances produce the same hash.
        return (this.identity.hashCode() + "" + this.type.name()).hashCode();
    }

    @Override
    public final String toString() {
        // Output is the prefix, the identity, the separator and then the type name.
        return prefix + this.identity + separator + this.type.name() + "";
    }

    public final String identity;
    public final AnimatedSheetContent type;
    static String prefix;
    static String separator;
}
