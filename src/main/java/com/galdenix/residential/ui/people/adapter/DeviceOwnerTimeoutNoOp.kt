/*
 * Accepts a device owner and a boolean flag and discards both, acting as a do-nothing timeout
 * callback.
 */
package com.galdenix.residential.ui.people.adapter

import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

internal object DeviceOwnerTimeoutNoOp : (DataContextNavigationArgument.DeviceOwner, Boolean) -> Unit {
    override fun invoke(owner: DataContextNavigationArgument.DeviceOwner, value: Boolean) {}
}
