/*
 * Two-way read marker, Open or Closed, as field-free singletons compared by identity.
 */
package app.state3;

public abstract class ReadState {
    public final static class Open extends ReadState {
        public static final Open INSTANCE = new Open();
    }
    public final static class Closed extends ReadState {
        public static final Closed INSTANCE = new Closed();
    }
}
