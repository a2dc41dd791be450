/*
 * Turns a send channel into a flow collector, so each value emitted into this collector is sent to
 * the downstream channel.
 */
package app.flow.internal;

import app.channels.SendChannel;
import app.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelCollector<T> implements FlowCollector<T> {
	public final SendChannel<T> downstream;

	public ChannelCollector(final SendChannel<? super T> downstream) {
		// The cast only narrows the generic type, since every value sent is a T.
		this.downstream = (SendChannel<T>) downstream;
	}

	@Override
	public final Object emit(final T it, final Continuation<? super Unit> continuation) {
		final Object any = downstream.send(it, continuation);
		// A suspended send passes the suspension marker up to the caller; any other result becomes
		// Unit.
		return any == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? any : Unit.INSTANCE;
	}

}
