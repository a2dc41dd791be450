/*
 * Two-flag permission value: ReadOnly allows only reading and WriteOnly only writing, each offered
 * as a shared INSTANCE, while the public constructor lets other subclasses set any combination.
 */
package app.access;

public abstract class AccessMode {
    public final boolean readable;
    public final boolean writable;

    public AccessMode(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }

    public static final class ReadOnly extends AccessMode {
        public static final ReadOnly INSTANCE = new ReadOnly();

        public ReadOnly() {
            super(true, false);
        }
    }

    public static final class WriteOnly extends AccessMode {
        public static final WriteOnly INSTANCE = new WriteOnly();

        public WriteOnly() {
            super(false, true);
        }
    }
}
