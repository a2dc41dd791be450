/*
 * Builds checked SharedFlowImpl instances and maps a running long index onto a slot of a ring
 * array. It also returns a flow unchanged or wrapped in a FusedFlow, depending on its fusion
 * settings.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

import app.flow.internal.FusedFlow;

import coroutines.internal.Symbol;

public final class SharedFlowFactory {
    @JvmField
    public static final Symbol noValue = new Symbol("NO_VALUE");

    // Bits of mask mark the arguments that take their default values
    public static SharedFlowCollector createSharedFlow(int replay, BufferOverflow bufferOverflow, int mask) {
        BufferOverflow suspendOverflow = BufferOverflow.SUSPEND;
        // Bit 1 resets replay to 0 and bit 4 forces SUSPEND. For example, createSharedFlow(3,
        // DROP_OLDEST, 1) keeps DROP_OLDEST with replay 0, so the check below throws.
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 4) != 0) {
            bufferOverflow = suspendOverflow;
        }
        if (!(replay >= 0)) {
            String message = androidx.appcompat.widget.y_2.a("replay cannot be negative, but was ", replay);
            throw new IllegalArgumentException(message.toString());
        }
        if (!(replay > 0 || bufferOverflow == suspendOverflow)) {
            String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                    + bufferOverflow;
            throw new IllegalArgumentException(message.toString());
        }
        // Capacity equals replay here; replay 5 gives 5 slots.
        int bufferCapacity = replay + 0;
        if (bufferCapacity < 0) {
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new SharedFlowImpl(replay, bufferCapacity, bufferOverflow);
    }

    public static final Object getBufferAt(Object[] objArr, long index) {
        // The mask gives a true ring position only when the array length is a power of two. With
        // length 8, index 10 maps to slot 2. The int cast keeps the low bits the mask reads.
        return objArr[((int) index) & (objArr.length - 1)];
    }

    public static final void clearBufferAt(Object[] objArr, long index) {
        objArr[((int) index) & (objArr.length - 1)] = null;
    }

    public static final <T> Flow2<T> fuseFlow(ContinuationFlow<? extends T> continuationFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // With capacity 0 or -3 and SUSPEND the flow is returned as is; any other combination
        // wraps it in a FusedFlow.
        return ((capacity == 0 || capacity == -3) && bufferOverflow == BufferOverflow.SUSPEND) ? (Flow2<T>) continuationFlow : new FusedFlow(continuationFlow, coroutineContext, capacity, bufferOverflow);
    }
}
