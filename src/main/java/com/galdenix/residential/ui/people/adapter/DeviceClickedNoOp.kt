/*
 * Ignores the device id it receives, serving as a do-nothing device click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object DeviceClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {}
}
