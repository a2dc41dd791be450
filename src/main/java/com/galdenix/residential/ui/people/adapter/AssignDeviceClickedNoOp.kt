/*
 * Ignores the string it receives, serving as a do-nothing assign-device click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object AssignDeviceClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {}
}
