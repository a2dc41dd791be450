package app.ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the view's window. */
class HideKeyboardRunnable(private val view: View) : Runnable {
    override fun run() {
        // Flag 0 passes no extra options when hiding the keyboard.
        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
