/*
 * Scoped coroutine that absorbs a child cancelled with ChildCancelledException instead of
 * cancelling itself.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import coroutines.internal.ScopedContinuation;

public final class ChildTolerantCoroutine<T> extends ScopedContinuation<T> {
	public ChildTolerantCoroutine(
		final CoroutineContext context,
		final Continuation<? super T> parentContinuation) {
		super(context, parentContinuation);
	}

	@Override
	public final boolean childCancelled(final Throwable cause) {
		// Returning true reports the child's cancellation as handled without calling cancelImpl;
		// every other cause goes to the inherited cancelImpl.
		if (cause instanceof ChildCancelledException) return true;
		return super.cancelImpl(cause);
	}
}
