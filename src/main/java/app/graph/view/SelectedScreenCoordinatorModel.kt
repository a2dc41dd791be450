/*
 * Pairs a selected index, defaulting to 0, with a screen rectangle, defaulting to an empty RectF,
 * and prints both fields.
 */
package app.graph.view

import android.graphics.RectF

data class SelectedScreenCoordinatorModel(
    val selectedIndex: Int = 0,
    val selectedScreenRect: RectF = RectF()
) {
    override fun toString() =
        "SelectedScreenCoordinatorModel(selectedIndex=$selectedIndex, selectedScreenRect=$selectedScreenRect)"
}
