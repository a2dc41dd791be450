/*
 * Shows the soft keyboard for a view. It asks the view for focus and, if focus is granted,
 * requests input for that view. If focus is refused, it toggles the soft input instead.
 */
package app.ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(private val view: View) : Runnable {
    override fun run() {
        with(view) {
            val imm = context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            if (requestFocus()) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }
}
