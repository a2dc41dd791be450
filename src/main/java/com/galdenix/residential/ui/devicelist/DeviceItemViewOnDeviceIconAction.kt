/*
 * Stateless singleton action that does nothing and returns Unit when invoked.
 */
package com.galdenix.residential.ui.devicelist

import kotlin.jvm.internal.Lambda

internal object DeviceItemViewOnDeviceIconAction : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
