/*
 * Shared continuation in the empty coroutine context that ignores whatever result it is resumed
 * with.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

	public static final EmptyContinuation instance = new EmptyContinuation();

	public static final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

	@Override
	public final CoroutineContext getContext() {
		return emptyContext;
	}

	@Override
	public final void resumeWith(final Object value) {
	}

}
