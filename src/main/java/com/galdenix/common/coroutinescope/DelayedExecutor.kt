/*
 * Runs a callback after a delay in a new coroutine; cancelling the returned Job first skips it.
 */
package com.galdenix.common.coroutinescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.executeDelayed(delay: Long, callback: () -> Unit): Job =
    launch {
        delay(delay)
        callback()
    }
