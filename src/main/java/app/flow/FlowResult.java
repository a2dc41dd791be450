/*
 * Flow of exactly one value. collect emits the stored value once and returns the suspended marker
 * if emit suspends, or Unit otherwise.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowResult implements Flow2 {
    public final Object value;

    public FlowResult(Object value) {
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object emit = flowCollector.emit(this.value, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
