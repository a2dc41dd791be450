/*
 * Cancel listener attached to the internet-only time picker, which makes the fragment's adapter
 * restore its previous selection, the same as InternetOnlyPasswordCancelListener.
 */
package app.settings.adapt

import android.content.DialogInterface
import com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment

class InternetOnlyPasswordDialogCancelListener(private val fragment: InternetOnlyPasswordFragment) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            adapter.restorePreviousSelection()
        }
    }
}
