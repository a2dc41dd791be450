package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

/**
 * Holds one shared zero-length array, so empty results need no new allocation.
 */
public final class ContinuationArrays {

	/**
	 * A shared global instance of an empty continuation array.
	 */
	@JvmField
	public static final Continuation<Unit>[] empty = new Continuation[0];
}
