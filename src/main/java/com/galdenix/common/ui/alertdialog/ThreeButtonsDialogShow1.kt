package com.galdenix.common.ui.alertdialog

/** No-op default action of ThreeButtonsDialog.show. */
internal object ThreeButtonsDialogShow1 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Does nothing, so a button left without an action can be tapped safely.
     */
    override fun invoke() {
        return
    }
}
