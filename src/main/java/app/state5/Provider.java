/*
 * Declares a single no-argument, no-result provide operation.
 */
package app.state5;

public interface Provider {
    void provide();
}
