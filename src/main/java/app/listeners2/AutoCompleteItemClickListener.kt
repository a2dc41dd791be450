package app.listeners2

import android.view.View
import android.widget.AdapterView
import app.ui.keyboard.scheduleKeyboardAction
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView

/**
 * A wrapper for the item click listener of the AutoCompleteInputView that should close the keyboard on item click.
 */
class AutoCompleteItemClickListener(val view: AutoCompleteInputView, val listener: AdapterView.OnItemClickListener?): AdapterView.OnItemClickListener{
    /**
     * The keyboard action is scheduled before the wrapped listener runs; a null listener only
     * triggers the keyboard action.
     */
    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        view.scheduleKeyboardAction()
        listener?.onItemClick(parent, itemView, position, id)
    }
}
