/*
 * Ignores the string it receives, serving as a do-nothing person click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object PersonClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {}
}
