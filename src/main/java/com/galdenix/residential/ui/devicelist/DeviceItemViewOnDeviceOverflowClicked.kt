/*
 * No-op singleton for the overflow click: invoke has no effect and returns Unit.
 */
package com.galdenix.residential.ui.devicelist

import kotlin.jvm.internal.Lambda

internal object DeviceItemViewOnDeviceOverflowClicked : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
