/*
 * Takes no arguments and does nothing, a placeholder at-home menu click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object AtHomeMenuClickedNoOp : () -> Unit {
    override fun invoke() {}
}
