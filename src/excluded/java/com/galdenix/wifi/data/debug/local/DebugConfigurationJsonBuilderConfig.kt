package com.galdenix.wifi.data.debug.local

import zk1.d_2

/**
 * Passed as a builder block so callers can configure a d_2 instance by invoking this object
 * directly.
 */
object DebugConfigurationJsonBuilderConfig: (d_2) -> Unit {

    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.c = true
    }
}
