/*
 * Stores a suspending block that takes a ChannelScope. The coroutine context, capacity and
 * overflow strategy go to ChannelFlow, which keeps them for its channel handling.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

import coroutines.channels.ChannelScope;

public class BlockFlow<T> extends ChannelFlow<T> {
    public final Function2<ChannelScope<? super T>, Continuation<? super Unit>, Object> block;

    @Override
    public String toString() {
        return android.support.v4.media.d_2.a("block[").append(this.block).append("] -> ").append(super.toString()).toString();
    }

    public BlockFlow(Function2<? super ChannelScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        // The double cast through raw Function2 only narrows the argument's wildcard generics to
        // the field's type; the same object is stored.
        this.block = (Function2<ChannelScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
