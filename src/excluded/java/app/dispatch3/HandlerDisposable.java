/*
 * Keeps a Runnable together with a HandlerContext so that dispose can later pass the same Runnable
 * to removeCallbacks on the context's c field.
 */
package app.dispatch3;

import ik1.o0_2;

import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements o0_2 {

    public final Runnable block;

    public final HandlerContext handlerContext;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.block = runnable;
    }

    @Override // ik1.o0_2
    public final void dispose() {
        this.handlerContext.c.removeCallbacks(this.block);
    }
}
