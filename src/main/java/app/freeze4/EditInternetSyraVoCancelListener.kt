/*
 * Reports a cancelled dialog to the edit fragment's view model as no time chosen, through
 * onNoTimeSelected.
 */
package app.freeze4

import android.content.DialogInterface
import com.galdenix.residential.ui.freeze.EditInternetSyraVoFragment

class EditInternetSyraVoCancelListener(
    private val fragment: EditInternetSyraVoFragment,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        fragment.viewModel.onNoTimeSelected()
    }
}
