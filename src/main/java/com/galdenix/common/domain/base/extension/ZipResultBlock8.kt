package com.galdenix.common.domain.base.extension

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [block] and returns its result. */
internal fun <T> zipResultBlock8(block: suspend () -> T): suspend CoroutineScope.() -> T = { block() }
