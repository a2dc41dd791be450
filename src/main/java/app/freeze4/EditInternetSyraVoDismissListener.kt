package app.freeze4

import android.content.DialogInterface
import com.galdenix.residential.ui.freeze.EditInternetSyraVoFragment

class EditInternetSyraVoDismissListener(
    private val fragment: EditInternetSyraVoFragment,
) : DialogInterface.OnDismissListener {

    /**
     * Runs on every dismissal, including after a cancel, so onNoTimeSelected can be called twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        fragment.viewModel.onNoTimeSelected()
    }
}
