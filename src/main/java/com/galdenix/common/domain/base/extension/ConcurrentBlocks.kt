/*
 * Helpers that start several suspend blocks together on the dispatcher set's I/O context and wait
 * for them inside one withContext scope, so the total wait is about the slowest block rather than
 * the sum. The fixed-arity zips start every block with async before awaiting any, then pass the
 * results to the transform in argument order. The top-level zip2 to zip4 forward to the
 * extensions, while zip5 runs its own blocks the same way. Because the children live in the
 * withContext scope, a failing block cancels its siblings and its failure leaves the helper,
 * except in awaitFirst, which catches failures inside each block.
 */
package com.galdenix.common.domain.base.extension

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.exception.NetworkClientException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Concurrent blocks on the I/O context: the zip functions run every block at once and pass all
 * results to the transform; asParallel maps items at once; awaitFirst returns the first result.
 */
suspend fun <A, B, R> CoroutineDispatchers.zip2(
    first: suspend () -> A,
    second: suspend () -> B,
    transform: suspend (A, B) -> R,
): R = withContext(ioContext) {
    // Both asyncs start before the first await: if first takes 300 ms and second takes 200 ms,
    // zip2 returns after about 300 ms, not 500.
    val firstResult = async { first() }
    val secondResult = async { second() }
    // The order of the awaits only decides the argument order. If either block throws, the scope
    // cancels the other block and the exception leaves zip2 before transform runs.
    transform(firstResult.await(), secondResult.await())
}

suspend fun <A, B, C, R> CoroutineDispatchers.zip3(
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    transform: suspend (A, B, C) -> R,
): R = withContext(ioContext) {
    val firstResult = async { first() }
    val secondResult = async { second() }
    val thirdResult = async { third() }
    transform(firstResult.await(), secondResult.await(), thirdResult.await())
}

suspend fun <A, B, C, D, R> CoroutineDispatchers.zip4(
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    fourth: suspend () -> D,
    transform: suspend (A, B, C, D) -> R,
): R = withContext(ioContext) {
    val firstResult = async { first() }
    val secondResult = async { second() }
    val thirdResult = async { third() }
    val fourthResult = async { fourth() }
    transform(firstResult.await(), secondResult.await(), thirdResult.await(), fourthResult.await())
}

suspend fun <A, B, C, D, E, F, G, R> CoroutineDispatchers.zip7(
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    fourth: suspend () -> D,
    fifth: suspend () -> E,
    sixth: suspend () -> F,
    seventh: suspend () -> G,
    transform: suspend (A, B, C, D, E, F, G) -> R,
): R = withContext(ioContext) {
    val firstResult = async { first() }
    val secondResult = async { second() }
    val thirdResult = async { third() }
    val fourthResult = async { fourth() }
    val fifthResult = async { fifth() }
    val sixthResult = async { sixth() }
    val seventhResult = async { seventh() }
    transform(
        firstResult.await(),
        secondResult.await(),
        thirdResult.await(),
        fourthResult.await(),
        fifthResult.await(),
        sixthResult.await(),
        seventhResult.await(),
    )
}

suspend fun <A, B, C, D, E, F, G, H, R> CoroutineDispatchers.zip8(
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    fourth: suspend () -> D,
    fifth: suspend () -> E,
    sixth: suspend () -> F,
    seventh: suspend () -> G,
    eighth: suspend () -> H,
    transform: suspend (A, B, C, D, E, F, G, H) -> R,
): R = withContext(ioContext) {
    val firstResult = async { first() }
    val secondResult = async { second() }
    val thirdResult = async { third() }
    val fourthResult = async { fourth() }
    val fifthResult = async { fifth() }
    val sixthResult = async { sixth() }
    val seventhResult = async { seventh() }
    val eighthResult = async { eighth() }
    transform(
        firstResult.await(),
        secondResult.await(),
        thirdResult.await(),
        fourthResult.await(),
        fifthResult.await(),
        sixthResult.await(),
        seventhResult.await(),
        eighthResult.await(),
    )
}

/**
 * Runs [block] for every item at once; the results keep the items' order.
 */
suspend fun <T, R> CoroutineDispatchers.asParallel(
    items: Iterable<T>,
    block: suspend (T) -> R,
): List<R> = withContext(ioContext) {
    // Every item gets its own async before awaitAll. An empty iterable yields an empty list, and
    // the first failure cancels the rest and is rethrown.
    items.map { item -> async { block(item) } }.awaitAll()
}

/**
 * Runs all [blocks] at once and returns the first result; the blocks still running are then
 * cancelled. A NetworkClientException or any other failure ends the wait with that exception; a
 * block that is cancelled or fails with IllegalStateException just gives no result.
 */
suspend fun <T> CoroutineDispatchers.awaitFirst(
    vararg blocks: suspend () -> T,
): T = withContext(ioContext) {
    // Only the first call to complete or completeExceptionally takes effect, so later results or
    // failures from slower blocks are ignored.
    val firstResult = CompletableDeferred<T>()
    val running = blocks.map { block ->
        launch {
            try {
                firstResult.complete(block())
            } catch (exception: NetworkClientException) {
                firstResult.completeExceptionally(exception)
            } catch (exception: CancellationException) {
                // this block gives no result
            } catch (exception: IllegalStateException) {
                // this block gives no result
            } catch (exception: Exception) {
                firstResult.completeExceptionally(exception)
            }
        }
    }
    try {
        // Suspends until some block has completed the deferred, then returns its value or rethrows
        // its exception.
        firstResult.await()
    } finally {
        // The finally also runs when await throws, so the remaining blocks are cancelled on
        // failure too. withContext still waits for them to finish cancelling before it returns.
        running.forEach { job -> if (job.isActive) job.cancel() }
    }
}

/**
 * JvmName is needed because this function and the extension zip2 compile to the same JVM
 * signature, with the receiver as the first parameter.
 */
@JvmName("zip2On")
suspend fun <A, B, R> zip2(
    coroutineContextProvider: CoroutineDispatchers,
    first: suspend () -> A,
    second: suspend () -> B,
    transform: suspend (A, B) -> R,
): R = coroutineContextProvider.zip2(first, second, transform)

@JvmName("zip3On")
suspend fun <A, B, C, R> zip3(
    coroutineContextProvider: CoroutineDispatchers,
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    transform: suspend (A, B, C) -> R,
): R = coroutineContextProvider.zip3(first, second, third, transform)

@JvmName("zip4On")
suspend fun <A, B, C, D, R> zip4(
    coroutineContextProvider: CoroutineDispatchers,
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    fourth: suspend () -> D,
    transform: suspend (A, B, C, D) -> R,
): R = coroutineContextProvider.zip4(first, second, third, fourth, transform)

/**
 * zip5 has no extension form, so there is no JVM clash and no JvmName. It repeats the zip pattern
 * directly on the given provider's I/O context.
 */
suspend fun <A, B, C, D, E, R> zip5(
    coroutineContextProvider: CoroutineDispatchers,
    first: suspend () -> A,
    second: suspend () -> B,
    third: suspend () -> C,
    fourth: suspend () -> D,
    fifth: suspend () -> E,
    transform: suspend (A, B, C, D, E) -> R,
): R = withContext(coroutineContextProvider.ioContext) {
    val firstResult = async { first() }
    val secondResult = async { second() }
    val thirdResult = async { third() }
    val fourthResult = async { fourth() }
    val fifthResult = async { fifth() }
    transform(
        firstResult.await(),
        secondResult.await(),
        thirdResult.await(),
        fourthResult.await(),
        fifthResult.await(),
    )
}
