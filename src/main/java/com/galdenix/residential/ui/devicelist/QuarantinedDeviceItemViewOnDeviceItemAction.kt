/*
 * Singleton no-op item action for quarantined devices; invoking it just returns Unit.
 */
package com.galdenix.residential.ui.devicelist

import kotlin.jvm.internal.Lambda

internal object QuarantinedDeviceItemViewOnDeviceItemAction : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
