/*
 * Wraps a StateFlow so callers can read and collect it but reach no setter. collect and getValue
 * forward to the delegate, and fusion goes to b_2.d with this wrapper.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import app.flow.internal.FusibleFlow;

public final class ReadonlyStateFlow<T> implements StateFlow<T>, Flow2<T>, FusibleFlow<T> {
    public final StateFlow<T> delegate;

    public ReadonlyStateFlow(StateFlow stateFlow) {
        this.delegate = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The delegate's result, including the suspended marker, is returned as is.
        return this.delegate.collect(flowCollector, continuation);
    }

    @Override
    public final Flow2<T> fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        return io.reactivex.internal.functions.b_2.d(this, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }
}
