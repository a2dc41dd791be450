/*
 * Ignores the string it receives, serving as a do-nothing dismiss click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object DismissMiriViaClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {}
}
