/*
 * Lifecycle Observer that hands every delivered value, including null, to the action given at
 * construction, with sheetType choosing the branch.
 */
package app.node.ui

import androidx.lifecycle.Observer

class ActionSheetObserver(
    private val actionOnSheet: (sheet: Any?) -> Unit,
    private val sheetType: Int,
) : Observer<Any?> {

    override fun onChanged(sheet: Any?) {
        // 0 is used by NodeHardwareInfoSheet, any other value by ShareWifiQrCodeActionSheet
        when (sheetType) {
            0 -> {
                actionOnSheet(sheet)
            }

            else -> {
                actionOnSheet(sheet)
            }
        }
    }
}
