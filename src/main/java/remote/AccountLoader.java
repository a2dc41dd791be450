/*
 * Kotlin suspend-style loader: it returns the result or the coroutine suspension marker.
 */
package remote;

import app.jalrolio.domain.JalroLioResult;

import kotlin.coroutines.Continuation;

public interface AccountLoader {
    Object loadAccount(Continuation<? super JalroLioResult> continuation);
}
