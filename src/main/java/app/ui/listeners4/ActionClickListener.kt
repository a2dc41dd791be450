package app.ui.listeners4

import android.view.View

class ActionClickListener(
    private val action: () -> Unit,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // type 0 serves the node scan error card, any other the schedule freeze button
        when (type) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
