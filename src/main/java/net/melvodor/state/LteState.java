/*
 * Two-valued connection status; each value is one shared INSTANCE compared by identity.
 */
package net.melvodor.state;

public abstract class LteState {
    public static final class Connected extends LteState {
        public static final Connected INSTANCE = new Connected();
    }

    public static final class Disconnected extends LteState {
        public static final Disconnected INSTANCE = new Disconnected();
    }
}
