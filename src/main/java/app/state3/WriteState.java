/*
 * Open or Closed write marker with the same shape as ReadState but a separate type, so the two
 * cannot be mixed.
 */
package app.state3;

public abstract class WriteState {
    public final static class Open extends WriteState {
        public static final Open INSTANCE = new Open();
    }
    public final static class Closed extends WriteState {
        public static final Closed INSTANCE = new Closed();
    }
}
