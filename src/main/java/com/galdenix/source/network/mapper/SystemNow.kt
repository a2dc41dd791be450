/*
 * Supplies the current wall-clock time as Unix epoch milliseconds.
 */
package com.galdenix.source.network.mapper

import kotlinx.datetime.Clock

internal object SystemNow : () -> Long {
    override fun invoke(): Long = Clock.System.now()
        .toEpochMilliseconds()
}
