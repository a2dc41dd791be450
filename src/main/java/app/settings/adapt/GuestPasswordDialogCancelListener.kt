package app.settings.adapt

import android.content.DialogInterface
import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment

class GuestPasswordDialogCancelListener(private val fragment: GuestPasswordFragment) :
    DialogInterface.OnCancelListener {

    /**
     * Cancelling the time picker dismisses the expiry adapter without setting a date.
     */
    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            autoExpirationWifiPasswordAdapter.restorePreviousSelection()
        }
    }
}
