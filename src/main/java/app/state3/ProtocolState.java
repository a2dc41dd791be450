/*
 * Represents a three-way state as field-free singleton subtypes First, Second and Third, which
 * keep Object's identity equals.
 */
package app.state3;

public abstract class ProtocolState {
    public final static class First extends ProtocolState {
        public static final First INSTANCE = new First();
    }
    public final static class Second extends ProtocolState {
        public static final Second INSTANCE = new Second();
    }
    public final static class Third extends ProtocolState {
        public static final Third INSTANCE = new Third();
    }
}
