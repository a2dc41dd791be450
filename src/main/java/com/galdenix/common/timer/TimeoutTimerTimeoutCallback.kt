/*
 * Timeout listener that takes no arguments and does nothing when called.
 */
package com.galdenix.common.timer

internal object TimeoutTimerTimeoutCallback : () -> Unit {

    override fun invoke() {
    }
}
