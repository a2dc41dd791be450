/*
 * Ignores the string it receives, serving as a do-nothing person menu click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object PersonMenuClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {}
}
