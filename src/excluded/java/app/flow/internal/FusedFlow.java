/*
 * Wraps an upstream Flow2 as a channel flow with a coroutine context, buffer capacity and overflow
 * policy. Collecting it collects the upstream straight into the given collector. Fusing with new
 * settings yields a fresh FusedFlow over the same upstream.
 */
package app.flow.internal;

import app.flow.Flow2;
import app.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public final class FusedFlow<T> extends kotlinx.coroutines.flow.internal.a_2<T, T> {
	/**
	 * Starts from the empty coroutine context; only capacity and overflow are supplied.
	 */
	public FusedFlow(
		final Flow2 flow,
		final int capacity,
		final BufferOverflow overflow) {
		super(flow, EmptyCoroutineContext.INSTANCE, capacity, overflow);
	}

	public FusedFlow(
		final Flow2<? extends T> flow,
		final CoroutineContext context,
		final int capacity,
		final BufferOverflow overflow) {
		super(flow, context, capacity, overflow);
	}

	@Override
	public final ChannelFlow<T> e(
		final CoroutineContext context,
		final int capacity,
		final BufferOverflow overflow) {
		// Reuses the stored upstream e_4 with the new settings and leaves this instance unchanged.
		return new FusedFlow<>(e_4, context, capacity, overflow);
	}

	@Override
	public final Object h(final FlowCollector<? super T> collector, final Continuation<? super Unit> continuation) {
		// The upstream's suspension marker is passed up as is; any other result becomes Unit.
		final Object any = e_4.collect(collector, continuation);
		return any == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? any : Unit.INSTANCE;
	}
}
