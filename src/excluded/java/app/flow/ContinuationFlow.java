/*
 * Base flow type for the state and shared flow interfaces; its collect accepts a continuation of
 * any type.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface ContinuationFlow<T> extends Flow2<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<?> continuation);
}
