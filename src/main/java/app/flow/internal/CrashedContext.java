/*
 * Pairs a throwable with a coroutine context. Lookups, folds and key removal answer exactly as the
 * wrapped context would, and cause is only stored for code that reads the field.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries a throwable and delegates all operations to the wrapped context.
 */
public final class CrashedContext implements CoroutineContext {

	@JvmField
	public final Throwable cause;

	public final CoroutineContext context;

	public CrashedContext(final Throwable cause, final CoroutineContext context) {
		this.cause = cause;
		this.context = context;
	}

	@Override
	public final <R> R fold(final R initial, final Function2<? super R, ? super Element, ? extends R> operation) {
		return context.fold(initial, operation);
	}

	@Override
	public final <E extends Element> E get(final Key<E> key) {
		return context.get(key);
	}

	@Override
	public final CoroutineContext minusKey(final Key<?> key) {
		return context.minusKey(key);
	}

	@Override
	public final CoroutineContext plus(final CoroutineContext context) {
		// The sum comes from the wrapped context alone, so the result is no longer a
		// CrashedContext and no longer carries cause.
		return this.context.plus(context);
	}
}
