/*
 * Collects the source through a kotlinx collector that wraps the downstream one.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt__MergeKt$flattenConcat$1$1;

public final class ConcatFlow implements Flow2 {

    public final Flow2 source;

    public ConcatFlow(Flow2 flow2) {
        this.source = flow2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new FlowKt__MergeKt$flattenConcat$1$1(flowCollector), continuation);
        // A suspended marker is passed up unchanged so the caller suspends; a completed result
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
