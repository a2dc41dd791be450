/*
 * Four singleton mode states, each a stateless nested subclass with one INSTANCE. None overrides
 * equals, so checks work by identity or by type.
 */
package app.mode;

public abstract class ModeState {

    public static final class Idle extends ModeState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Active extends ModeState {
        public static final Active INSTANCE = new Active();
    }

    public static final class Paused extends ModeState {
        public static final Paused INSTANCE = new Paused();
    }

    public static final class Stopped extends ModeState {
        public static final Stopped INSTANCE = new Stopped();
    }
}
