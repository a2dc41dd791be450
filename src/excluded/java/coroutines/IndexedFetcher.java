/*
 * Suspending fetch by integer index whose result reaches the continuation as a FetchResult.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import results.FetchResult;

public interface IndexedFetcher {
    Object fetch(int index, Continuation<? super FetchResult> continuation);
}
