/*
 * A state flow that also takes values as a collector and can have its current value replaced.
 */
package app.flow;

public interface MutableStateFlow<T> extends StateFlow<T>, SharedFlowCollector<T> {
    void setValue(T t);
}
