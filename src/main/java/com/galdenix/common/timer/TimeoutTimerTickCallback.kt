/*
 * Tick listener that takes the milliseconds remaining and does nothing.
 */
package com.galdenix.common.timer

internal object TimeoutTimerTickCallback : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
    }
}
