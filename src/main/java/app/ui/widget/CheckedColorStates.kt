/*
 * Builds a two-entry state array for checked and unchecked views.
 */
package app.ui.widget

import android.content.Context

class CheckedColorStates(val context: Context) {

    val colorStateList: Array<IntArray>

    init {
        // A negated attribute matches when that state is absent.
        colorStateList = arrayOf(
            intArrayOf(android.R.attr.state_checked)
            , intArrayOf(-android.R.attr.state_checked)
        )
    }
}
