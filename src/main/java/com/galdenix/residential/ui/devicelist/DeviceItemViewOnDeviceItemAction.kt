/*
 * Singleton no-op for the device item action; invoking it only returns Unit.
 */
package com.galdenix.residential.ui.devicelist

import kotlin.jvm.internal.Lambda

internal object DeviceItemViewOnDeviceItemAction : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
