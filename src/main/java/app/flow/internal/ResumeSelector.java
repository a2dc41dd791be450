package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Checks whether an owner [F] can be handled and returns the continuations to resume for it.
 */
public abstract class ResumeSelector<F> {
	/**
	 * Implementations decide, per owner, which continuations are handed back for resumption.
	 */
	public abstract Continuation<Unit>[] takeWaiters(F waiters);
	public abstract boolean canResume(F waiters);
}
