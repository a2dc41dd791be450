/*
 * Calls the suspending block with the value and returns its result.
 */
package com.galdenix.common.domain.base.extension

internal suspend fun <T, R> asParallelBlock(block: suspend (T) -> R, value: T): R {
    return block(value)
}
