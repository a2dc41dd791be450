package app.settings.adapt

import android.content.DialogInterface
import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment

class GuestPasswordDialogCancelListener(private val fragment: GuestPasswordFragment) :
    DialogInterface.OnCancelListener {

    /**
     * Cancelling the time picker restores the expiry adapter's previous selection without setting
     * a date.
     */
    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            autoExpirationWifiPasswordAdapter.restorePreviousSelection()
        }
    }
}
