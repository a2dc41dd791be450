/*
 * Three event kinds, Created, Updated and Deleted, each a stateless nested subclass offered as one
 * shared INSTANCE.
 */
package app.event;

public abstract class Event {
    public static final class Created extends Event {
        public static final Created INSTANCE = new Created();
    }

    public static final class Updated extends Event {
        public static final Updated INSTANCE = new Updated();
    }

    public static final class Deleted extends Event {
        public static final Deleted INSTANCE = new Deleted();
    }

}
