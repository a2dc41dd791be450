/*
 * Abstract m1_2 subclass whose i0_2 method b forwards delay, runnable and context unchanged to
 * i0_2.a_2.a.
 */
package app.dispatch3;

import ik1.i0_2;
import ik1.m1_2;
import ik1.o0_2;

import kotlin.coroutines.CoroutineContext;

public abstract class HandlerDelayDispatcher extends m1_2 implements i0_2 {
    @Override // ik1.i0_2
    public o0_2 b(long delay, Runnable runnable, CoroutineContext coroutineContext) {
        return i0_2.a_2.a(delay, runnable, coroutineContext);
    }
}
