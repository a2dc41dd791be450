/*
 * Enables the action app bar action after each edit only when the typed text differs from the
 * encryption key in the fragment's navigation arguments.
 */
package app.settings.adapt

import android.text.Editable
import android.text.TextWatcher
import com.galdenix.residential.ui.settings.adapt.ZalnoRenFragment

class ZalnoRenTextWatcher(private val fragment: ZalnoRenFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.actionAppBar.setActionEnabled(
            editable.toString() != fragment.navArgs.password.encryptionKey
        )
    }
}
