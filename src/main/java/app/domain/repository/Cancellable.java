/*
 * Anything that can be told to stop through a single cancel call.
 */
package app.domain.repository;

public interface Cancellable {
    void cancel();
}
