/*
 * Adds and removes listeners; addListenerOn also takes an Executor alongside the listener.
 */
package tasks.listener;

import java.util.concurrent.Executor;

public interface ListenerRegistry {

    void addListener(Listener listener);

    void addListenerOn(Executor executor, Listener listener);

    void removeListener(Listener listener);

}
