/*
 * Combines a collectable flow with a collector of emitted values, so one object is both source and
 * sink.
 */
package app.flow;

public interface SharedFlowCollector<T> extends ContinuationFlow<T>, FlowCollector<T> {
}
