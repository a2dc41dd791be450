/*
 * Exposes an enabled state and an operation that flips it.
 */
package app.sources;

public interface SourceToggle {
    boolean isEnabled();
    void toggle();
}
