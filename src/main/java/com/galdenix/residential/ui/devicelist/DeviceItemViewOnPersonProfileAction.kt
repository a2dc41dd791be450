/*
 * Singleton no-op person profile action; calling it does nothing but return Unit.
 */
package com.galdenix.residential.ui.devicelist

import kotlin.jvm.internal.Lambda

internal object DeviceItemViewOnPersonProfileAction : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return Unit
    }
}
