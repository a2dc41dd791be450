package com.galdenix.common.coroutinescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the block once after the delay, in this scope; cancelling the scope or the returned job
 * drops it.
 */
fun CoroutineScope.launchDelayed(delayMillis: Long, block: () -> Unit): Job =
    launch {
        delay(delayMillis)
        block()
    }
