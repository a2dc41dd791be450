/*
 * Shared flow collector that discards every emitted value and returns Unit at once, so emitting
 * into it never suspends.
 */
package app.flow.internal;

import app.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoopCollector implements FlowCollector<Object> {
	public static final NoopCollector instance = new NoopCollector();

	@Override
	public final Object emit(final Object it, final Continuation<? super Unit> continuation) {
		return Unit.INSTANCE;
	}
}
