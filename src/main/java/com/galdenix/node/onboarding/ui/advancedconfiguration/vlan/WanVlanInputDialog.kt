package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class WanVlanInputDialog(context: Context) : MaterialInputDialog(context) {

    val maxLength: Int
        get() = 2

    /**
     * Text that does not parse as an Int, including empty or overflowing input, fails; otherwise
     * only 2 through 4094 inclusive pass, so "1" fails and "4094" passes.
     */
    override val validationFunction: (String) -> Boolean
        get() = {
            it.toIntOrNull()?.let { vlanId ->
                val intRange = 2..4094
                vlanId in intRange
            } ?: false
        }
}
