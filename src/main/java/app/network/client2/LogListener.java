/*
 * Callback receiving one message string per call; DefaultLogListener exposes one shared INSTANCE.
 */
package app.network.client2;

public interface LogListener {
    void log(String message);

    public final class DefaultLogListener {
        public static final DefaultLogListener INSTANCE = new DefaultLogListener();
    }
}
