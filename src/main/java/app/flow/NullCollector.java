/*
 * Collector that rejects every value: emit always throws a NullPointerException.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NullCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
