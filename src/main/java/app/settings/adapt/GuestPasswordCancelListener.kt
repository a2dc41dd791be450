package app.settings.adapt

import android.content.DialogInterface
import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment

class GuestPasswordCancelListener(private val fragment: GuestPasswordFragment) :
    DialogInterface.OnCancelListener {

    /**
     * Restores the expiry adapter's previous selection when the dialog is cancelled, so no date
     * is applied.
     */
    override fun onCancel(dialog: DialogInterface?) {
        fragment.apply {
            autoExpirationWifiPasswordAdapter.restorePreviousSelection()
        }
    }
}
