package app.main;

/**
 * Runs the failed action again.
 */
public interface Retryable {
    void retry();
}
