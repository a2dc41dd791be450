/*
 * Long-click listener that hands the view to the given function, whose result reports whether the
 * click was consumed.
 */
package uiwidgets

import android.view.View

class ToolbarLongClickListener(
    private val function: (View) -> Boolean
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return function(v)
    }
}
