/*
 * Dialog action that does nothing, used where confirming needs no work.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.view

internal object NoOpDialogAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
