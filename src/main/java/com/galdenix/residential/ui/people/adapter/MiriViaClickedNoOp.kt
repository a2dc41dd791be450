/*
 * Ignores the string it receives, serving as a do-nothing click handler.
 */
package com.galdenix.residential.ui.people.adapter

internal object MiriViaClickedNoOp : (String) -> Unit {
    override fun invoke(arg: String) {

    }
}
