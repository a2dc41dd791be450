/*
 * A coroutine context element registered under key a0_2.a_2.b whose handleException ignores every
 * exception passed to it.
 */
package app.context2;

import ik1.a0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class NoOpExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {
    @Override // ik1.a0_2
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
    }

    public NoOpExceptionHandler() {
        super(a0_2.a_2.b);
    }
}
