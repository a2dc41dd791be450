/*
 * Adapts two lambdas to ActionAppBar.ActionListener, with each callback invoking one of them.
 */
package com.galdenix.common.ui.core.widgets.actionappbar

import com.galdenix.common.ui.core.widgets.ActionAppBar

class ActionBarListener(
    private val onCloseListener: () -> Unit,
    private val onSaveListener: () -> Unit
) : ActionAppBar.ActionListener {

    /**
     * Single-lambda form: the second lambda does nothing, so only one callback has an effect.
     */
    constructor(onCloseListener: () -> Unit) : this(onCloseListener, {  })

    override fun onSaveClicked() {
        onCloseListener()
    }

    override fun onMenuClicked() {
        onSaveListener()
    }
}
