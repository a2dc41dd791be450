/*
 * Wraps a suspending block in a CoroutineScope lambda returning its result.
 */
package com.galdenix.common.domain.base.extension

import kotlinx.coroutines.CoroutineScope

fun <T> zipResult23(
    block: suspend () -> T
): suspend CoroutineScope.() -> T {
    return {
        block()
    }
}
