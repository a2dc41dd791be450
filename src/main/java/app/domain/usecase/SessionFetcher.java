/*
 * Declares one suspend-style fetch that yields the available auth-methods state.
 */
package app.domain.usecase;

import kotlin.coroutines.Continuation;

import auth.domain2.AuthMethodsState;

public interface SessionFetcher {

    Object fetch(Continuation<? super AuthMethodsState> continuation);

}
