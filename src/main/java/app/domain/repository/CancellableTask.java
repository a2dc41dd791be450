package app.domain.repository;

/**
 * A task that can be cancelled.
 */
public interface CancellableTask extends Cancellable {
}
