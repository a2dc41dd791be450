package com.galdenix.source.network.mapper

import rk1.a_2

/**
 * Default clock read by the mapper to decide whether the session has expired.
 */
internal object SystemNow : () -> Long {
    override fun invoke(): Long = a_2.a()
        .g()
}
