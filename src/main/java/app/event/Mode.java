/*
 * Two modes, Manual and Automatic, each a stateless subclass reached through a shared INSTANCE.
 */
package app.event;

public abstract class Mode {
    public static final class Manual extends Mode {
        public static final Manual INSTANCE = new Manual();
    }

    public static final class Automatic extends Mode {
        public static final Automatic INSTANCE = new Automatic();
    }
}
