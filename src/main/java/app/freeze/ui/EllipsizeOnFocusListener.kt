/*
 * Removes ellipsizing while the EditText has focus so its full text shows, and calls setReadOnly
 * on it once focus leaves.
 */
package app.freeze.ui

import android.view.View
import android.widget.EditText
import app.ui.view2.setReadOnly

class EllipsizeOnFocusListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused) {
            editText.ellipsize = null
        } else {
            editText.setReadOnly()
        }
    }
}
