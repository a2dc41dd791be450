/*
 * Schedules the keyboard to show when the view gains focus and schedules the other keyboard action
 * when it loses focus; a null view skips both, but the wrapped listener still gets every event.
 */
package app.listeners2

import android.view.View
import app.ui.keyboard.scheduleKeyboardAction
import app.ui.keyboard.scheduleShowKeyboard

class AutoCompleteFocusListener(val listener: View.OnFocusChangeListener?): View.OnFocusChangeListener{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(v != null){
            if(hasFocus) {
                v.scheduleShowKeyboard()
            } else{
                v.scheduleKeyboardAction()
            }
        }
        listener?.onFocusChange(v, hasFocus)
    }

}
