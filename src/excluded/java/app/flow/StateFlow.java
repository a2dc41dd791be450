/*
 * A flow that also exposes its current value through getValue, without collecting.
 */
package app.flow;

public interface StateFlow<T> extends ContinuationFlow<T> {
    T getValue();
}
