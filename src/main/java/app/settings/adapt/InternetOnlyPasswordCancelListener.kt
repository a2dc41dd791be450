/*
 * Dialog cancel listener that makes the internet-only password fragment's adapter restore its
 * previous selection, and it does not use the dialog argument.
 */
package app.settings.adapt

import android.content.DialogInterface
import com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment

class InternetOnlyPasswordCancelListener(private val fragment: InternetOnlyPasswordFragment) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            adapter.restorePreviousSelection()
        }
    }
}
