package app.flow.internal;

import app.flow.Flow2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Flow that can be fused with a context, a buffer capacity and an overflow strategy.
 */
public interface FusibleFlow<T> extends Flow2<T> {
	/**
	 * Returns the flow to use in place of this one under the given context, capacity and overflow.
	 */
	public abstract Flow2<T> fuse(final CoroutineContext context, final int capacity, final BufferOverflow overflow);
}
