/*
 * Watches the internet-only password field. After each edit, it enables the action bar action only
 * when the text differs from the fragment's wifiPassword, then sends the text to the view model.
 */
package app.settings.adapt

import android.text.Editable
import android.text.TextWatcher
import com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment

class InternetOnlyPasswordTextWatcher(private val fragment: InternetOnlyPasswordFragment) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.apply {
            // A null editable becomes the string "null" through Kotlin's nullable toString.
            actionBar.setActionEnabled(editable.toString() != wifiPassword)
            this.viewModel.onPasswordChanged(editable.toString())
        }
    }
}
