/*
 * Once a dialog is shown, finds its bottom-sheet view and hands that view's behavior to the action
 * sheet to configure. This is done at show time, when the view can be found in the dialog.
 */
package app.rx

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.plumewifi.plume.R

class ActionSheetShowListener(val sheet: BaseActionSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
       // Any dialog that is not a BottomSheetDialog makes this cast throw.
       val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // When the view is not found, the behavior is left as it is and nothing is configured.
        bottomSheet?.let {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
            sheet.configureBottomSheet(behavior)
        }
    }

}
