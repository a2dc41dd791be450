/*
 * Closed set of three stateless screen states, each a subclass with one shared INSTANCE, so
 * callers tell them apart by type or identity rather than by fields.
 */
package app.network.address;

public abstract class ScreenState {
    public ScreenState() {

    }

    public final static class EmptyState extends ScreenState {
        public final static EmptyState INSTANCE = new EmptyState();

    }

    public final static class SingleState extends ScreenState {
        public final static SingleState INSTANCE = new SingleState();

    }

    public final static class PairState extends ScreenState {
        public final static PairState INSTANCE = new PairState();

    }

}
