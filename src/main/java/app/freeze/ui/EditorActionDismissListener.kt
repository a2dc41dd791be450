/*
 * Listens for the keyboard Done action on an EditText, then schedules a keyboard action and clears
 * the field's focus.
 */
package app.freeze.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ui.keyboard.scheduleKeyboardAction

class EditorActionDismissListener(private val editText: EditText) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.scheduleKeyboardAction()
            editText.clearFocus()
        }
        // Returning false leaves the event unconsumed, so default editor-action handling still
        // runs.
        return false
    }
}
